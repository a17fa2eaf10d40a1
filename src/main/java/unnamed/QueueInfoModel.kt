package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonObject
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput

/**
 * Booking item for a queued conversation; id and viewType are constants shared by every
 * instance.
 */
internal data class QueueInfoModel(
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    val input: QueueInfoInput,
    val customQueueWaitingTimeText: UiText?,
    val postponedTimes: List<ZonedDateTime>,
    val showAsap: Boolean,
    val customerMetadata: JsonObject?,
    val assignedRole: AssignmentState?,
    val conversationLanguage: String?,
) : BookingItem {
    override val id: Int
        get() = -8
    override val viewType: Int
        get() = 14
}
