package unnamed

import java.time.ZonedDateTime

/**
 * A booking slot.
 */
data class CarealotBookingSlot(
    /** The start date and time of the slot. */
    val start: ZonedDateTime,
    /** The end date and time of the slot. */
    val end: ZonedDateTime
)
