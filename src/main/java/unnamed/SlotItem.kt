/*
 * Models the entries of a slot list, each keyed by a string: a given key, the day header's text,
 * or the fixed "More".
 */
package unnamed

import java.time.ZonedDateTime
import unnamed.UiText.ResourceText

sealed class SlotItem(val slotKey: String) {
    open val key: String
        get() = slotKey

    data class EmptySlot(override val key: String) : SlotItem(key)
    data class DaySlots(val header: ZonedDateTime, val availableDates: List<UiSlot>) : SlotItem(header.toString())
    data class MoreSlot(val title: ResourceText, val slot: UiSlot) : SlotItem("More")
}

/**
 * Replaces only the dates and keeps the header, so the key stays the same.
 */
fun SlotItem.DaySlots.copyWithDates(availableDates: List<UiSlot>) = SlotItem.DaySlots(header, availableDates)
