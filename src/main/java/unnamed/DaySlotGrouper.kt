/*
 * Groups future slot times into DaySlot2 entries, one per system-zone day of the year, in
 * first-seen order; a day's first slot becomes its header and repeated times are dropped.
 */
package unnamed

import java.time.ZoneId
import java.time.ZonedDateTime

object DaySlotGrouper {
    // Collects upcoming slots into one DaySlot2 per day of the year
    fun group(slots: List<ZonedDateTime>): List<DaySlot2> {
        val groups: MutableList<DaySlot2> = mutableListOf()
        for (slotStart in ArrayList(slots)) {
            if (!DateFormatUtils.isInFuture(slotStart)) {
                continue
            }
            var daySlot = groups.find {
                // Matching on dayOfYear alone ignores the year, so the same calendar day a year
                // apart falls into one group.
                it.dayHeader.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().dayOfYear == slotStart
                    .withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().dayOfYear
            }
            if (daySlot != null) {
                if (daySlot.timeSlots.contains(slotStart).not()) {
                    daySlot.timeSlots.add(slotStart)
                }
            } else {
                daySlot = DaySlot2(slotStart, mutableListOf(slotStart))
                groups.add(daySlot)
            }
        }
        return groups
    }
}
