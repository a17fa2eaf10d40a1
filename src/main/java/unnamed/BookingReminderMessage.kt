/*
 * Wraps a booking as a timestamped item with a fixed label and tag, and bases equality and hash
 * code only on that booking.
 */
package unnamed

import java.time.ZonedDateTime

class BookingReminderMessage(
    val booking: Booking,
) : Timestamped {

    private val sender: String = "System"
    private val conversationId: String = "empty message conversation_id"
    private val timestamp = ZonedDateTime.now()

    override fun getLabel(): String {
        return sender
    }

    override fun getTimestamp(): ZonedDateTime {
        throw NullPointerException()
    }

    override fun getTag(): String {
        return conversationId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingReminderMessage) return false

        // Sender, conversation id and creation time are ignored, so reminders built at different
        // moments for equal bookings are equal and share a hash code.
        if (booking != other.booking) return false

        return true
    }

    override fun hashCode(): Int {
        return booking.hashCode()
    }

    override fun toString(): String {
        return "BookingReminderShortBeforeMessage(booking=$booking)"
    }
}
