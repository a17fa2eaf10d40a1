package unnamed

import java.time.ZonedDateTime

/**
 * An image message of a conversation as ChatHelpers2.toImageMessage reads it; the fields are typed
 * as ImageMessage's, and status (which no caller reads) as the plain status text.
 */
data class ImageMessageModel(
    val id: Int,
    val conversationId: String,
    val created: ZonedDateTime,
    val createdBy: String,
    val isSent: Boolean,
    val status: String?,
    val isRead: Boolean,
)
