package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TransformingFlowCollector<T>(
    @JvmField val downstream: FlowCollector<T>,
    @JvmField val transform: suspend (T) -> T
) : FlowCollector<T> {
    /**
     * Each value passes through transform, then reaches downstream. Both steps may suspend.
     */
    override suspend fun emit(value: T) = downstream.emit(transform(value))
}
