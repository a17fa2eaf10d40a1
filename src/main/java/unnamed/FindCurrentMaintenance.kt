package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.maintenance.DowntimeEvent

/**
 * The maintenance window that matters now: the earliest one that has not ended yet, whether it is
 * running or still ahead; null when there is none.
 */
internal fun findCurrentMaintenance(events: List<DowntimeEvent>): DowntimeEvent.Maintenance? {
    val now = ZonedDateTime.now()
    return events
        .filterIsInstance<DowntimeEvent.Maintenance>()
        .filter { it.end.isAfter(now) }
        .minByOrNull { it.start }
}
