/*
 * Groups five slot times: two on one day with one repeated, one on the next day, and one already
 * past.
 */
package unnamed

import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class DaySlotGrouperTest {
    @Test
    fun upcomingSlotsAreGroupedPerDayOnceEachAndPastOnesDropped() {
        val day = ZonedDateTime.now().plusDays(2).withHour(9).withMinute(0).withSecond(0).withNano(0)
        val past = ZonedDateTime.now().minusHours(1)
        val groups = DaySlotGrouper.group(listOf(day.plusHours(2), past, day, day.plusHours(2), day.plusDays(1)))

        // Groups keep input order: the first slot seen heads its day's group, and the repeated
        // slot appears only once.
        assertEquals(listOf(day.plusHours(2), day.plusDays(1)), groups.map { it.dayHeader })
        assertEquals(listOf(day.plusHours(2), day), groups[0].timeSlots)
        assertEquals(listOf(day.plusDays(1)), groups[1].timeSlots)
        // A list holding only past slots yields no groups.
        assertEquals(emptyList<DaySlot2>(), DaySlotGrouper.group(listOf(past)))
    }
}
