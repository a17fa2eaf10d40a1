package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.chat.UploadImage

data class ViewUploadReply(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    val uploads: List<UploadImage>,
    override var isDateShown: Boolean = false,
    override val parentId: Int,
    override var undoFailed: Boolean = false,
) : ChatItem, ExpandableItem {
    /**
     * Every upload reply reports view type 16, unlike the 9 used by booking replies.
     */
    override val viewType: Int = 16

    /**
     * The row for one of this reply's uploads (or for none, when upload is null).
     */
    fun toMessageModel(upload: UploadImage?): ViewImageBotReply =
        ViewImageBotReply(id, conversationId, created, createdBy, upload, isDateShown, parentId, undoFailed)
}
