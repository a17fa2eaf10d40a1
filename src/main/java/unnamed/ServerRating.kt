package unnamed

import java.time.ZonedDateTime

/**
 * A text message from the server as a chat row; viewType is 2 when the current user sent it,
 * 3 otherwise.
 */
data class ServerRating(
    val text: String,
    override val id: Int,
    override val conversationId: String,
    override val viewType: Int,
    override val created: ZonedDateTime,
    override val createdBy: String,
    var activeState: Boolean,
    var isDateShown: Boolean,
) : BaseMessage() {
    override fun isActive(): Boolean = activeState

    override fun setActive(active: Boolean) {
        activeState = active
    }
}
