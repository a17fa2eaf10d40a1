/*
 * Wraps a booking as a timestamped entry labelled "System", stamped once with the current time at
 * construction.
 */
package unnamed

import java.time.ZonedDateTime

data class BookingClinicReminderLongBeforeMessage(
    val booking: Booking
) : Timestamped {

    override fun getLabel(): String = "System"

    private val timestamp: ZonedDateTime = ZonedDateTime.now()

    override fun getTimestamp(): ZonedDateTime = timestamp

    override fun getTag(): String = "empty message conversation_id"
}
