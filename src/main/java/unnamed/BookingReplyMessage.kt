/*
 * Records a reply to a booking within a conversation: its id, conversation, author, booking id and
 * creation time. It overrides the data-class equality, hash and string so that all five fields
 * take part in each.
 */
package unnamed

import java.time.ZonedDateTime

data class BookingReplyMessage(
    override val id: Int,
    override val conversationId: String,
    override val createdBy: String,
    val bookingId: String,
    override val created: ZonedDateTime
) : Message2, ConversationItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingReplyMessage) return false

        // Fields are compared in the same order that hashCode folds them in, so equal messages
        // always hash alike.
        if (id != other.id) return false
        if (created != other.created) return false
        if (conversationId != other.conversationId) return false
        if (createdBy != other.createdBy) return false
        if (bookingId != other.bookingId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + bookingId.hashCode()
        return result
    }

    override fun toString(): String =
        "BookingReplyMessage(id=$id, created=$created, conversationId=$conversationId, createdBy=$createdBy, bookingId=$bookingId)"
}
