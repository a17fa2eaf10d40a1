package unnamed

import java.time.ZonedDateTime

data class BookingStaffUpdateMessage(
    val booking: Booking
) : Timestamped {
    /**
     * Set at construction; body properties are excluded from data-class equality.
     */
    override val timestamp: ZonedDateTime = ZonedDateTime.now()
    override val label: String = "System"
    override val tag: String = "empty message conversation_id"
}
