/*
 * Wraps a cancelled booking as a System-labelled Timestamped item, timestamped once at
 * construction.
 */
package unnamed

import java.time.ZonedDateTime

data class BookingCancelledMessage(val booking: Booking): Timestamped {

    override fun getLabel(): String = "System"
    override fun getTag(): String = "empty message conversation_id"

    private val timestamp: ZonedDateTime = ZonedDateTime.now()
    override fun getTimestamp(): ZonedDateTime = timestamp

}
