/*
 * Holds one chat item that lists child profiles to choose from, with mutable fields for the chosen
 * profile's id and name, send failure and undo state. BaseMessage and ExpandableItem supply the
 * shared message contract.
 */
package unnamed

import se.elnefen.carealot.internal.data.models.ProfileEntity
import java.time.ZonedDateTime

data class ProfileWidgetModel(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    override var isDateShown: Boolean = false,
    var sendingFailed: Boolean = false,
    var localId: String = "",
    val isDelayed: Boolean,
    val childProfiles: List<ProfileEntity>,
    var selectedProfileId: String? = null,
    var selectedProfileName: String? = null,
    override var undoFailed: Boolean = false
) : BaseMessage(), ExpandableItem {

    override val viewType: Int = 13

    // The bot's row, not one sent from this device: the active flag of BaseMessage is isDateShown.
    override fun isActive(): Boolean = isDateShown

    /**
     * Writes isDateShown, so isActive always returns the last value set here.
     */
    override fun setActive(active: Boolean) {
        isDateShown = active
    }
}
