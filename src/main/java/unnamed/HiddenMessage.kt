package unnamed

import java.time.ZonedDateTime

/**
 * A chat row that is kept in the message list but never shown: MessageStore leaves it out of the
 * visible rows and does not announce it to its listener.
 */
data class HiddenMessage(
    override val id: Int,
    val text: String,
    override val conversationId: String,
    override val createdBy: String,
    override val created: ZonedDateTime,
) : ChatMessageState {
    // Never shown, so it has no holder kind.
    override val viewType: Int
        get() = -1
}
