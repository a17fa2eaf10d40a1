/*
 * Forwards to the upstream collector only values that are UD1, dropping all others.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector4<T>(private val upstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value !is UD1) return
        upstream.emit(value)
    }
}
