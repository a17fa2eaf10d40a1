package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines two [Flow]s with [transform], using [combine]: nothing is emitted until both have
 * emitted once, then each new value of either goes through [transform] with the latest of the
 * other.
 */
class ConversationFlow(
    private val first: Flow<Any?>,
    private val second: Flow<Any?>,
    private val transform: suspend (Any?, Any?) -> Any?,
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) =
        combine(first, second, transform).collect(collector)
}
