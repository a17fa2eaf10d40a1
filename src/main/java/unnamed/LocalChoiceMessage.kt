/*
 * A chat item for a locally chosen option, shown with view type 9, with value-style equality over
 * its fields.
 */
package unnamed

import java.time.ZonedDateTime

class LocalChoiceMessage(
    val parentId: Int,
    val text: String,
    val key: String,
    override val localId: String,
    override val conversationId: String,
    override val created: ZonedDateTime) : SelectableItem() {

    override var sendingFailed: Boolean = false
    /**
     * createdBy is always empty for these local items.
     */
    override val createdBy: String = ""
    private var dateShown: Boolean = false
    override var isDateShown: Boolean
        get() = dateShown
        set(value) {
            dateShown = value
        }

    override val viewType: Int = 9

    /**
     * equals and hashCode both cover sendingFailed and dateShown, which are mutable, so changing
     * either after the item is put into a hash-based collection leaves it filed under a stale
     * hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocalChoiceMessage) return false

        if (parentId != other.parentId) return false
        if (text != other.text) return false
        if (key != other.key) return false
        if (localId != other.localId) return false
        if (conversationId != other.conversationId) return false
        if (sendingFailed != other.sendingFailed) return false
        // ZonedDateTime equality also compares the zone, so the same instant in two zones counts
        // as different.
        if (created != other.created) return false
        if (createdBy != other.createdBy) return false
        if (dateShown != other.dateShown) return false

        return true
    }

    override fun hashCode(): Int {
        // The usual 31-multiplier fold, starting from parentId and following the same field order
        // as equals.
        var result = parentId
        result = 31 * result + text.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + localId.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + sendingFailed.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + dateShown.hashCode()
        return result
    }

    override fun toString(): String {
        val sendingFailed = this.sendingFailed
        val dateShown = dateShown
        return "LocalChoiceMessage(" +
                "parentId=$parentId, " +
                "text=$text, " +
                "key=$key, " +
                "localId=$localId, " +
                "conversationId=$conversationId, " +
                "sendingFailed=$sendingFailed, " +
                "created=$created, " +
                "createdBy=$createdBy, " +
                "isDateShown=$dateShown" +
                ")"
    }
}
