package unnamed

import java.time.ZonedDateTime

data class BookingClinicReminderLongBeforeMessage(
    val booking: Booking
) : Timestamped {

    override val label: String = "System"
    /**
     * Set when the message is created; equality compares only booking.
     */
    override val timestamp: ZonedDateTime = ZonedDateTime.now()

    override val tag: String = "empty message conversation_id"
}
