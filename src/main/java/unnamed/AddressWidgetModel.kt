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
    override var sendingFailed: Boolean,
    override var undoFailed: Boolean,
    override val localId: String,
    val isDelayed: Boolean,
    val address: Address?,
    var confirmed: Boolean,
) : SelectableItem(), ExpandableItem {
    /**
     * Same fixed view type for every instance of this model.
     */
    override val viewType = 21
}
