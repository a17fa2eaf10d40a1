/*
 * Watches a session's maintenance status for downtime events. Each list emitted by the events flow
 * goes through DowntimeEventUtils.findMaintenance, and the result is handed back to the session.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal object MaintenanceInitContinuation {
    // Collects downtime events for the session; the collection never completes normally
    suspend fun run(session: SessionService) {
        // The status is read once, so a later replacement of maintenanceStatus is not followed.
        val status = session.maintenanceStatus.value
        val flow = status.events.source
        flow.collect(MaintenanceCollector(session))
    }

    class MaintenanceCollector<T>(private val session: SessionService) : FlowCollector<T> {
        suspend override fun emit(value: T) {
            // Each emission must be a List, or the cast throws.
            val event = value as List<*>
            session.processMaintenanceEvent(DowntimeEventUtils.findMaintenance(event))
        }
    }
}
