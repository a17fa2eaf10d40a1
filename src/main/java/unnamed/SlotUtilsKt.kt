/*
 * Helpers for booking times and slot lists, all based on the system default time zone. They check
 * whether a booking has ended, show the whole hours left until a time, and group future slots into
 * per-day entries. They also build the "find more dates" entry and convert slot entities into UI
 * slots.
 */
package unnamed

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

import se.elnefen.carealot.internal.data.service.booking.SlotsEntity
import se.elnefen.carealot.internal.data.service.booking.SlotsResponse

fun Booking.isInPast(): Boolean {
    // The result is true once the booking's end is earlier than the current time.
    return end.withZoneSameInstant(ZoneId.systemDefault()) < ZonedDateTime.now()
}

/**
 * Format the time between now and a date with an offset.
 */
internal fun formatTimeUntil(
    offset: Int,
    until: ZonedDateTime
): UiText {
    val currentLocalDateTime = ZonedDateTime.now()

    // Check if the time frame is less than 1 hour apart
    val timeInHours = ChronoUnit.HOURS.between(
        currentLocalDateTime,
        until
            .withZoneSameInstant(ZoneId.systemDefault())
            .plusHours(offset.toLong())
    )

    return when {
        // Zero or negative hour counts all show the "shortly" text.
        timeInHours >= 1 -> UiText.PlainText(timeInHours.toString())
        else -> UiText.ResourceText(R.string.time_unit_shortly)
    }
}

// Adds the upcoming slots to their day, creating the day when it is missing
internal fun SlotsResponse.addSlotsToDays(
    daySlots: MutableList<SlotItem.DaySlots>
) {
    // Slots that are not in the future are skipped. Days are matched by day-of-year in the system
    // zone.
    slots
        .forEach { entity ->
            if (DateFormatUtils.isInFuture(entity.start)) {
                // See if we have a matching day
                val matchingHeader = daySlots.find {
                    it.header.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().dayOfYear ==
                            entity.start.withZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime().dayOfYear
                }
                when {
                    matchingHeader == null -> {
                        // A new day uses the first matching slot's start as its header.
                        daySlots.add(
                            SlotItem.DaySlots(
                                header = entity.start,
                                availableDates = listOf(entity.toSlotItem())
                            )
                        )
                    }

                    else -> {
                        val slotItem = entity.toSlotItem()
                        val dates = matchingHeader.availableDates
                        when {
                            !dates.contains(slotItem) -> {
                                // The day is replaced with a copy that has the slot appended, so
                                // the order in the list is kept.
                                daySlots[daySlots.indexOf(matchingHeader)] = matchingHeader.copyWithDates(dates + slotItem)
                            }

                            else -> {
                                // Duplicates are logged and not added.
                                CommonUtils.logWtf("Received a duplicate time slot! Check with backend, probably a bug. ($entity)")
                            }
                        }
                    }
                }
            }
        }

}

/**
 * A null date gives null. Otherwise the entry's slot starts and ends at the start of that day in
 * the system zone.
 */
fun createDayHeader(dayHeader: LocalDate?): SlotItem.MoreSlot? {
    return dayHeader?.let {
        val startOfDay = it.atStartOfDay(ZoneId.systemDefault())
        val today = SlotsEntity(startOfDay, startOfDay).toSlotItem()
        SlotItem.MoreSlot(
            title = UiText.ResourceText(R.string.booking_find_more_dates_title),
            slot = today,
        )
    }
}

internal fun SlotsEntity.toSlotItem(): UiSlot {
    // isSelected is always false, and slotName holds the same text as time.
    return UiSlot(
        start = this.start,
        end = this.end,
        slotName = "%s".format(
            DateFormatUtils.formatTime(this.start),
        ),
        time = DateFormatUtils.formatTime(this.start),
        isSelected = false
    )
}
