/*
 * Wraps the state and the caller's coroutine context in a producer scope and runs producer on it,
 * suspending until it returns.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope

private suspend fun <T : Any?> CoroutineScope.produceState(
    producer: suspend ProduceStateScope<T>.() -> Unit,
    state: MutableState<T>
) {
    val result = StateProducerScopeImpl(state, coroutineContext)
    result.producer()
}
