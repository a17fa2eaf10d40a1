/*
 * Holds one conversation state change as a value. Equality, hashing and text all use the same five
 * properties, so equal instances always hash alike.
 */
package unnamed

import java.time.ZonedDateTime

class ConversationStateChange2(
    override val id: Int,
    val state: ConversationState,
    override val conversationId: String,
    override val createdBy: String,
    override val created: ZonedDateTime,
) : Message2,
    ConversationItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationStateChange2) return false

        if (state != other.state) return false
        if (id != other.id) return false
        if (created != other.created) return false
        if (conversationId != other.conversationId) return false
        if (createdBy != other.createdBy) return false

        return true
    }

    /**
     * Folds state, id, created, conversationId and createdBy in that order with multiplier 31. Int
     * overflow wraps silently.
     */
    override fun hashCode(): Int = state.hashCode().times(31).plus(id).times(31).plus(created.hashCode()).times(31).plus(conversationId.hashCode()).times(31).plus(createdBy.hashCode())

    /**
     * The label reads ConversationStateChange rather than the class name.
     */
    override fun toString(): String = "ConversationStateChange(" + "state=${this.state}, " + "id=${this.id}, " + "created=${this.created}, " + "conversationId=${this.conversationId}, " + "createdBy=${this.createdBy})"
}
