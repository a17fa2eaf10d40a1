package unnamed

import java.time.ZonedDateTime

/**
 * A booking event from the socket; the store hands its booking to the booking repository.
 */
data class BookingDoneMessage(val booking: Booking) : Timestamped {
    private val timestamp: ZonedDateTime = ZonedDateTime.now()
    override fun getLabel(): String = "System"
    override fun getTimestamp(): ZonedDateTime = timestamp
    override fun getTag(): String = "empty message conversation_id"
}
