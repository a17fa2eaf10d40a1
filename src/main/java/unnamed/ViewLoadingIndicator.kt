/*
 * Placeholder chat item with the fixed view type 24. Equality and hashing use id, conversationId,
 * created and createdBy; viewType is left out because it never differs between instances.
 */
package unnamed

import java.time.ZonedDateTime

class ViewLoadingIndicator(
    override val id: Int,
    override val conversationId: String,
    override val createdBy: String,
    override val created: ZonedDateTime
) : BookingItem {
    override val viewType get() = 24

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewLoadingIndicator) return false

        if (id != other.id) return false
        if (conversationId != other.conversationId) return false
        if (created != other.created) return false
        if (createdBy != other.createdBy) return false

        return true
    }

    /**
     * Uses the same four fields as equals, so equal indicators always share a hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + createdBy.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewLoadingIndicator(id=$id, " +
            "conversationId=$conversationId, " +
            "created=$created, " +
            "createdBy=$createdBy)"
    }
}
