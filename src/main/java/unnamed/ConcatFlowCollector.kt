/*
 * Collects each emitted inner flow into the downstream collector in turn, or rethrows the stored
 * exception when downstream is an ExceptionWrapper.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConcatFlowCollector<T> (private val downstream: FlowCollector<T>)
    : FlowCollector<Flow<T>> {
    override suspend fun emit(value: Flow<T>) {
        when (downstream) {
            is ExceptionWrapper -> throw downstream.exception
            else -> value.collect(downstream)
        }
    }
}
