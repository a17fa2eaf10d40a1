package unnamed

import java.time.ZonedDateTime

/**
 * An image message from the server as a chat row, keyed by its attachment key; viewType is 2 when
 * the current user sent it, 3 otherwise.
 */
data class ServerImageMessage(
    val attachmentKey: String,
    val aspectRatio: Float,
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    var isDateShown: Boolean,
    override val viewType: Int,
) : BaseMessage() {
    override fun isActive(): Boolean = isDateShown

    override fun setActive(active: Boolean) {
        isDateShown = active
    }
}
