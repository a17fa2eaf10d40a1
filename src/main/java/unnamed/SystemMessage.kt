/*
 * Holds one system message in a conversation and exposes its text as its label. Equality, hashing
 * and toString are written by hand over all five constructor properties.
 */
package unnamed

import java.time.ZonedDateTime

class SystemMessage(override val id: Int, val text: String, override val conversationId: String, override val createdBy: String, override val created: ZonedDateTime) : Message2, Labeled, ConversationItem {
    override fun getLabel(): String = text

    /**
     * created is compared with ZonedDateTime.equals, which checks the date-time, offset and zone.
     * Two values for the same instant in different zones are therefore unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SystemMessage) return false
        if (text != other.text) return false
        if (id != other.id) return false
        if (created != other.created) return false
        if (conversationId != other.conversationId) return false
        if (createdBy != other.createdBy) return false
        return true
    }

    /**
     * Each step multiplies by 31 and adds the next field, in the same field order as equals, so
     * equal messages hash alike. id is added as its raw Int, and overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + id
        result = 31 * result + created.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + createdBy.hashCode()
        return result
    }

    override fun toString(): String {
        return "SystemMessage(text=$text, id=$id, created=$created, conversationId=$conversationId, createdBy=$createdBy)"
    }
}
