package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines three Boolean flows into one: each time any of them emits, the latest values of all
 * three go through transform. Nothing is emitted until each flow has emitted once.
 */
class FlowProvider(
    private val flows: Array<Flow<Boolean>>,
    private val flags: Int,
    private val transform: suspend (Boolean, Boolean, Boolean) -> Boolean,
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        combine(flows[0], flows[1], flows[2], transform).collect(collector)
    }
}
