/*
 * Chat item recording the choices picked in reply to a parent message, shown with view type 12.
 * Equality and hashing cover all six constructor values, so two replies differing in any of them,
 * including the order of choiceIds, count as different items.
 */
package unnamed

import java.time.ZonedDateTime

class MultipleChoiceReply2(
    val replyId: Int,
    override val parentId: Int,
    override val conversationId: String,
    override val createdBy: String,
    override val created: ZonedDateTime,
    val choiceIds: List<String>
) : BookingItem, ChatItem {
    /**
     * The item id is the replyId. parentId only takes part in equality.
     */
    override val id: Int get() = replyId

    override val viewType: Int
        get() = 12

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleChoiceReply2) return false
        if (replyId != other.replyId) return false
        if (conversationId != other.conversationId) return false
        // ZonedDateTime equality also compares the zone, so the same instant in two zones counts
        // as unequal.
        if (created != other.created) return false
        if (createdBy != other.createdBy) return false
        if (parentId != other.parentId) return false
        // List equality is order-sensitive: ["a", "b"] and ["b", "a"] differ.
        if (choiceIds != other.choiceIds) return false
        return true
    }

    /**
     * Uses the same six fields as equals, so equal replies always share a hash.
     */
    override fun hashCode(): Int {
        var result = replyId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + parentId.hashCode()
        result = 31 * result + choiceIds.hashCode()
        return result
    }

    /**
     * The printed name and the "id" label differ from the class and property names; "id" shows
     * replyId.
     */
    override fun toString(): String {
        return "ViewMultipleChoiceReply(" +
                "id=$replyId, " +
                "conversationId=$conversationId, " +
                "created=$created, " +
                "createdBy=$createdBy, " +
                "parentId=$parentId, " +
                "choiceIds=$choiceIds)"
    }
}
