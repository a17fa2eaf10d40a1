/*
 * Represents a bot text reply as a chat list item. It holds fixed message identity and text, plus
 * two mutable flags: whether the date is shown, which also serves as the active state, and whether
 * an undo failed. Equality, hash and string form cover all seven properties, including both flags,
 * so changing a flag changes how the item compares.
 */
package unnamed

import java.time.ZonedDateTime

class ViewTextBotReply(
    override val id: Int,
    override val conversationId: String,
    val text: String,
    override val createdBy: String,
    override val created: ZonedDateTime
) : BaseMessage(), ChatItem, ExpandableItem {

    override var isDateShown = false
    override var undoFailed = false

    /**
     * The view type is always 11.
     */
    override val viewType: Int
        get() = 11

    /**
     * Active state and date display share one flag, so activating the item also shows its date.
     */
    override fun setActive(dateShown: Boolean) {
        isDateShown = dateShown
    }

    override fun isActive(): Boolean {
        return isDateShown
    }

    /**
     * Because the mutable flags take part, calling setActive can make an item unequal to a copy it
     * matched before, and it changes the hash of an item held in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewTextBotReply) return false

        if (id != other.id) return false
        if (conversationId != other.conversationId) return false
        if (created != other.created) return false
        if (text != other.text) return false
        if (createdBy != other.createdBy) return false
        if (isDateShown != other.isDateShown) return false
        if (undoFailed != other.undoFailed) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from id and folds in each property with the multiplier 31, in the same order that
        // equals checks them.
        var result = id
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + isDateShown.hashCode()
        result = 31 * result + undoFailed.hashCode()
        return result
    }

    override fun toString(): String {
        return "ViewTextBotReply(id=$id" +
                ", conversationId=$conversationId" +
                ", created=$created" +
                ", text=$text" +
                ", createdBy=$createdBy" +
                ", isDateShown=$isDateShown" +
                ", undoFailed=$undoFailed)"
    }
}
