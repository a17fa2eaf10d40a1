/*
 * Holds one prescription entry in a conversation list: fixed identity fields from the constructor,
 * plus a medicine and status flags that are set after construction. Equality, hashing and toString
 * cover the identity fields, the medicine and the flags, but not the selection state.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.chat.Medicine

class PrescriptionWidgetModel(
    override val id: Int,
    override val conversationId: String,
    override val createdBy: String,
    override val created: ZonedDateTime,
    val isDelayed: Boolean
) : SelectableItem(), ExpandableItem {
    override val viewType: Int = 10

    /**
     * Null until assigned; equals compares it, and hashCode counts it as 0 while it is null.
     */
    var medicine: Medicine? = null

    override var sendingFailed = false
    /**
     * Backs isDateShown and is part of equals and hashCode, so toggling it changes the item's
     * equality and hash.
     */
    private var dateShown = false
    override var undoFailed = false

    override var localId: String = ""

    /**
     * Written only by setSelected and left out of equals, hashCode and toString.
     */
    private var selectedState = false

    fun setSelected(isSelected: Boolean) {
        selectedState = isSelected
    }

    /**
     * Returns true exactly when sendingFailed is set.
     */
    fun isEnabled(): Boolean {
        return sendingFailed
    }

    override var isDateShown: Boolean
        get() = dateShown
        set(isActivated) {
            dateShown = isActivated
        }

    fun getLabel(): String = localId

    /**
     * Compares every constructor field, the medicine and the four mutable flags, so an item whose
     * flags change no longer equals a copy that still holds the old values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PrescriptionWidgetModel) return false
        if (id != other.id) return false
        if (conversationId != other.conversationId) return false
        if (created != other.created) return false
        if (createdBy != other.createdBy) return false
        if (medicine != other.medicine) return false
        if (dateShown != other.dateShown) return false
        if (sendingFailed != other.sendingFailed) return false
        if (localId != other.localId) return false
        if (isDelayed != other.isDelayed) return false
        if (undoFailed != other.undoFailed) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + (medicine?.hashCode() ?: 0)
        result = 31 * result + dateShown.hashCode()
        result = 31 * result + sendingFailed.hashCode()
        result = 31 * result + localId.hashCode()
        result = 31 * result + isDelayed.hashCode()
        result = 31 * result + undoFailed.hashCode()
        return result
    }

    override fun toString(): String {
        return "PrescriptionWidgetModel(id=$id, conversationId=$conversationId, created=$created, createdBy=$createdBy, medicine=$medicine, isDateShown=$dateShown, sendingFailed=$sendingFailed, localId=$localId, isDelayed=$isDelayed, undoFailed=$undoFailed)"
    }
}
