package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private suspend fun <T : Any?> CoroutineScope.produceState(
    producer: suspend StateProducerScope<T>.() -> Unit,
    state: MutableState<T>
) {
    // The producer runs in this coroutine's context and writes through the given state.
    val result = StateProducerScopeImpl(state, coroutineContext)
    result.producer()
}
