package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.chat.UploadImage

/** An image message with the image being uploaded for it, as ChatHelpers2.toImageMessage builds it. */
data class UploadingImageMessage(
    val id: Int,
    val conversationId: String,
    val created: ZonedDateTime,
    val createdBy: String,
    val image: UploadImage?,
    val isSent: Boolean,
    val status: String?,
    val isRead: Boolean,
)
