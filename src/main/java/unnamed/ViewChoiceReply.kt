/*
 * Represents one chosen reply in a conversation, tying choiceId to a parent item through parentId,
 * with value equality over all six constructor fields.
 */
package unnamed

import java.time.ZonedDateTime

class ViewChoiceReply(
    override val id: Int,
    override val parentId: Int,
    override val conversationId: String,
    override val createdBy: String,
    val choiceId: String,
    override val created: ZonedDateTime
) : BookingItem, ChatItem {
    /**
     * Computed on each read and always 9.
     */
    override val viewType: Int
        get() = 9

    /**
     * Equal only to another ViewChoiceReply whose six constructor fields all match, including
     * choiceId and parentId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewChoiceReply) return false
        if (id != other.id) return false
        if (conversationId != other.conversationId) return false
        if (created != other.created) return false
        if (createdBy != other.createdBy) return false
        if (parentId != other.parentId) return false
        if (choiceId != other.choiceId) return false
        return true
    }

    /**
     * Combines the same six fields as equals, so equal replies always hash equally; parentId is an
     * Int and is added directly.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + parentId
        result = 31 * result + choiceId.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewChoiceReply(id=$id, conversationId=$conversationId, created=$created, createdBy=$createdBy, parentId=$parentId, choiceId=$choiceId)"
    }
}
