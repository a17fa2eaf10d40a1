package unnamed

import kotlinx.coroutines.flow.FlowCollector

class TransformingFlowCollector<T>(
    @JvmField val V: FlowCollector<T>,
    @JvmField val I: suspend (T) -> T
) : FlowCollector<T> {
    /**
     * Each value passes through I, then reaches V. Both steps may suspend.
     */
    override suspend fun emit(value: T) = V.emit(I(value))
}
