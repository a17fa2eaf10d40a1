package unnamed

import java.time.ZonedDateTime

/**
 * A file sent in the conversation, as a chat row: its storage key, type and name. The list has no
 * holder of its own for it, so it takes the default row type.
 */
data class AttachmentReply(
    override val id: Int,
    val key: String,
    val mimeType: String,
    val fileName: String,
    override val conversationId: String,
    override val createdBy: String,
    override val created: ZonedDateTime,
) : ChatMessageState, ChatItem {
    override val viewType: Int
        get() = 20
}
