package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Passes each received string on to the event stream. */
internal class EventStreamCollector<T>(@JvmField val field: ChatV2ViewModel) : FlowCollector<T> {
    override suspend fun emit(p0: T) {
        // Non-String values throw ClassCastException before anything is sent.
        val p0 = p0 as String
        field.eventStreamRepo.send(p0)
    }
}
