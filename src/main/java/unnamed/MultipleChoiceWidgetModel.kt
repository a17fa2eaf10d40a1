/*
 * Models a multiple-choice chat item. It pairs fixed identity data and the input options with
 * mutable selection state and display flags. Several accessor methods are aliases over other
 * properties: setSelected writes sendingFailed and isEnabled reads it, setActive and isActive use
 * isDateShown, and getLabel returns localId. equals and hashCode cover every field except
 * viewType, including the mutable ones, so any mutation changes the equality and the hash of an
 * instance.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.chat.ChoiceInput

public class MultipleChoiceWidgetModel(
    public override val id: Int,
    public override val conversationId: String,
    public override val createdBy: String,
    public override val created: ZonedDateTime,
    @JvmField public val inputOptions: List<ChoiceInput>,
    @JvmField public val isDelayed: Boolean
) : SelectableItem(), ExpandableItem {

    /**
     * The whole list is replaced on assignment. It starts empty.
     */
    @JvmField public var selectedIds: List<String> = emptyList()
    /**
     * A LinkedHashSet keeps the selected ids unique and in the order they were added.
     */
    @JvmField public val currentlySelectedIds: MutableSet<String> = LinkedHashSet()
    public override var isDateShown: Boolean = false
    public override var sendingFailed: Boolean = false
    public override var localId: String = ""
    public override var undoFailed: Boolean = false
    /**
     * Always 12 and never reassigned.
     */
    public override val viewType: Int = 12

    /**
     * Writes sendingFailed, not a separate selection field. isEnabled reads the same flag back.
     */
    fun setSelected(selected: Boolean) {
        sendingFailed = selected
    }

    /**
     * Active state is stored in isDateShown, so setActive(true) and isDateShown = true have the
     * same effect.
     */
    override fun setActive(active: Boolean) {
        isDateShown = active
    }

    override fun isActive(): Boolean {
        return isDateShown
    }

    /**
     * Returns localId unchanged.
     */
    fun getLabel(): String {
        return localId
    }

    fun isEnabled(): Boolean {
        return sendingFailed
    }

    /**
     * Checks the identity fields, the options, both selection collections and all four mutable
     * flags. Two items with the same id but different current selections are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultipleChoiceWidgetModel) return false
        if (id != other.id) return false
        if (conversationId != other.conversationId) return false
        if (created != other.created) return false
        if (createdBy != other.createdBy) return false
        if (inputOptions != other.inputOptions) return false
        if (selectedIds != other.selectedIds) return false
        if (currentlySelectedIds != other.currentlySelectedIds) return false
        if (isDateShown != other.isDateShown) return false
        if (sendingFailed != other.sendingFailed) return false
        if (localId != other.localId) return false
        if (isDelayed != other.isDelayed) return false
        return undoFailed == other.undoFailed
    }

    /**
     * Folds in the same fields as equals with a factor of 31, so equal items always hash alike.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + inputOptions.hashCode()
        result = 31 * result + selectedIds.hashCode()
        result = 31 * result + currentlySelectedIds.hashCode()
        result = 31 * result + isDateShown.hashCode()
        result = 31 * result + sendingFailed.hashCode()
        result = 31 * result + localId.hashCode()
        result = 31 * result + isDelayed.hashCode()
        result = 31 * result + undoFailed.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultipleChoiceWidgetModel(id=$id, conversationId=$conversationId, " +
                "created=$created, createdBy=$createdBy, inputOptions=$inputOptions, " +
                "selectedIds=$selectedIds, currentlySelectedIds=$currentlySelectedIds, " +
                "isDateShown=$isDateShown, sendingFailed=$sendingFailed, localId=$localId, " +
                "isDelayed=$isDelayed, undoFailed=$undoFailed)"
    }
}
