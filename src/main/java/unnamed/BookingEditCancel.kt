/*
 * Named event for cancelling a booking while editing, carrying the conversation id as its only
 * attribute.
 */
package unnamed

class BookingEditCancel(val conversationId: String) :
    NamedAttributes(
        "booking.edit_booking.cancel_booking",
        mapOf("conversation_id" to conversationId)
    ) {

    /**
     * Equality depends only on conversationId, so two instances for the same conversation are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingEditCancel) return false

        if (conversationId != other.conversationId) return false

        return true
    }

    override fun hashCode(): Int = conversationId.hashCode()

    override fun toString() = "BookingEditCancel(conversationId=$conversationId)"

}
