package unnamed

import java.time.ZonedDateTime

data class BookingCancelledMessage(val booking: Booking): MessageItem {

    override val sender: String
        get() = "System"
    override val body: String
        get() = "empty message conversation_id"

    /**
     * Set at construction and declared outside the constructor, so equals ignores it and copy()
     * gets a fresh time.
     */
    override val timestamp: ZonedDateTime = ZonedDateTime.now()

}
