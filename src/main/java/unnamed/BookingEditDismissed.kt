/*
 * Names a booking edit-dismissed event with the conversation id as its one attribute. Equality,
 * hash and text form depend only on that id, so same-id instances are equal.
 */
package unnamed

class BookingEditDismissed(val conversationId: String) : NamedAttributes(
    "booking.edit_booking.dismissed",
    MapUtils.mapOf("conversation_id" to conversationId),
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingEditDismissed) return false

        if (conversationId != other.conversationId) return false

        return true
    }

    override fun hashCode(): Int {
        return conversationId.hashCode()
    }

    override fun toString(): String {
        return "BookingEditDismissed(conversationId=$conversationId)"
    }
}
