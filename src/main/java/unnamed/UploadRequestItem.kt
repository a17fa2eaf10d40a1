package unnamed

import java.time.ZonedDateTime

/**
 * The bot's request for images, as a chat row; isDelayed is the request's delay flag. It takes
 * the row type of the upload replies (16).
 */
data class UploadRequestItem(
    override val id: Int,
    override val conversationId: String,
    override val createdBy: String,
    override val created: ZonedDateTime,
    val isDelayed: Boolean,
) : ChatMessageState {
    override val viewType: Int
        get() = 16
}
