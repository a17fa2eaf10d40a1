/*
 * Wraps a Booking as a Timestamped item whose label and tag are fixed strings that never depend on
 * the booking.
 */
package unnamed

import java.time.ZonedDateTime

data class BookingCreatedMessage(val booking: Booking) : Timestamped {
    init {
        // The creation time is evaluated but never stored.
        ZonedDateTime.now()
    }

    override fun getLabel(): String {
        return "System"
    }

    override fun getTimestamp(): ZonedDateTime {
        throw NullPointerException()
    }

    override fun getTag(): String {
        return "empty message conversation_id"
    }

}
