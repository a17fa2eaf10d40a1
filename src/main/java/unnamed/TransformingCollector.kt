/*
 * Emits each received value to the wrapped collector after passing it through the suspending
 * transform.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class TransformingCollector<T>(
    private val upstream: FlowCollector<T>,
    private val transform: suspend (Any?) -> T
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        upstream.emit(transform(value))
    }
}
