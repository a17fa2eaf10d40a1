package unnamed

import se.elnefen.carealot.internal.data.models.ProfileEntity
import java.time.ZonedDateTime

/**
 * Data class equality includes the mutable selection fields, so setting them changes equals and
 * hashCode.
 */
data class ProfileWidgetModel(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    override var isDateShown: Boolean = false,
    override var sendingFailed: Boolean = false,
    override var localId: String = "",
    val isDelayed: Boolean,
    val childProfiles: List<ProfileEntity>,
    var selectedProfileId: String? = null,
    var selectedProfileName: String? = null,
    override var undoFailed: Boolean = false
) : SelectableItem(), ExpandableItem {

    /**
     * The same constant for every instance, whatever the constructor values.
     */
    override val viewType: Int = 13
}
