package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.chat.UploadImage

/**
 * The images a patient uploaded in answer to the input message parentId.
 */
data class ImageReplyMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val parentId: Int,
    val images: List<UploadImage>,
) : Message2, ConversationItem
