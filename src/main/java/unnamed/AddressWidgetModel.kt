package unnamed

import se.elnefen.carealot.internal.data.service.entity.Address
import java.time.ZonedDateTime

/**
 * Address may be null; only confirmed and the inherited display and failure flags can change after
 * construction.
 */
data class AddressWidgetModel(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    override var isDateShown: Boolean,
    var sendingFailed: Boolean,
    override var undoFailed: Boolean,
    val localId: String,
    val isDelayed: Boolean,
    val address: Address?,
    var confirmed: Boolean,
) : BaseMessage(), ExpandableItem {
    /**
     * Same fixed view type for every instance of this model.
     */
    override val viewType = 21

    // The bot's row, not one sent from this device: the active flag of BaseMessage is isDateShown.
    override fun isActive(): Boolean = isDateShown

    override fun setActive(active: Boolean) {
        isDateShown = active
    }
}
