/*
 * A cold flow that emits every list element in order on each collect.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IterableFlow(list: List<Any?>) : Flow<Any?> {
    val source: Iterable<Any?> = list

    override suspend fun collect(collector: FlowCollector<Any?>) {
        for(item in source) collector.emit(item)

    }
}
