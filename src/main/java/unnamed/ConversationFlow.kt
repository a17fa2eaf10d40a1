package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines two [Flow]s with [transform], using [combine]: nothing is emitted until both have
 * emitted once, then each new value of either goes through [transform] with the latest of the
 * other.
 */
class ConversationFlow<A, B, R>(
    private val first: Flow<A>,
    private val second: Flow<B>,
    private val transform: suspend (A, B) -> R,
) : Flow<R> {

    override suspend fun collect(collector: FlowCollector<R>) =
        combine(first, second, transform).collect(collector)
}
