package unnamed

import kotlinx.coroutines.flow.FlowCollector

// Block handed to transformLatest by mapLatest: emits the transformed value.
internal class MapLatestCoroutine<T, R>(
    private val transform: suspend (T) -> R,
) : suspend (FlowCollector<R>, T) -> Unit {
    override suspend fun invoke(collector: FlowCollector<R>, value: T) {
        // When a newer value arrives, transformLatest cancels this block, so nothing is emitted
        // for the older value.
        collector.emit(transform(value))
    }
}
