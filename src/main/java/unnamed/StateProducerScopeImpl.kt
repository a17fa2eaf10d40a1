/*
 * Gives a producer coroutine a scope whose value reads and writes go straight to the given
 * MutableState, and lets it hold cleanup until cancellation.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/** The producer's scope: writes go to [state]; awaitDispose runs onDispose when cancelled. */
class StateProducerScopeImpl<T>(
    state: MutableState<T>,
    override val coroutineContext: CoroutineContext,
) : ProduceStateScope<T>, MutableState<T> by state {
    override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
        try {
            // Never resumes; only cancellation ends it, which then runs onDispose.
            suspendCancellableCoroutine<Nothing> { }
        } finally {
            onDispose()
        }
    }
}
