/*
 * Exposes the downtime state as a flow of availability states, mapping every event on each
 * emission: login issues keep their time window and per-locale texts, maintenance keeps its
 * window, and unknown events become Unknown.
 */
package unnamed

import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import se.elnefen.carealot.internal.maintenance.DowntimeEvent
import se.elnefen.carealot.internal.maintenance.EmergencyText

class DowntimeEventFlow internal constructor(
    private val upstream: StateFlow<List<DowntimeEvent>>,
): Flow<List<AvailabilityState>> by upstream.map({ events ->
    events.map {
        when(it) {
            is DowntimeEvent.LoginIssues -> AvailabilityState.LoginIssues(
                it.start,
                it.end,
                it.text.associate { text: EmergencyText -> text.locale to text.text}.toPersistentMap()
            )
            is DowntimeEvent.Maintenance -> AvailabilityState.Maintenance(it.start, it.end)
            is DowntimeEvent.Unknown -> AvailabilityState.Unknown
        }
    }
})
