/*
 * Pairs a header date-time with a mutable list of slot date-times.
 */
package unnamed

import java.time.ZonedDateTime

data class DaySlot2(
    val dayHeader: ZonedDateTime,
    val timeSlots: MutableList<ZonedDateTime>
) {
    override fun toString(): String = "DaySlot(dayHeader=$dayHeader, timeSlots=$timeSlots)"
}
