/*
 * Passes only JournalEvent values on to the upstream collector and drops every other emitted
 * value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector3<T>(@JvmField val upstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is JournalEvent) {
            upstream.emit(value)
        }
    }
}
