/*
 * Wraps a booking as a message labelled "System", whose timestamp is taken once, when the instance
 * is built.
 */
package unnamed

import java.time.ZonedDateTime

data class BookingStaffUpdateMessage(
    val booking: Booking
) : Timestamped {
    private val timestamp: ZonedDateTime = ZonedDateTime.now()
    override fun getTimestamp(): ZonedDateTime = timestamp
    override fun getLabel(): String = "System"
    override fun getTag(): String = "empty message conversation_id"
}
