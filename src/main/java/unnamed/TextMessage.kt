package unnamed

import java.time.ZonedDateTime

/**
 * A plain chat text message.
 */
data class TextMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val text: String,
    /** Set when the text could not be processed; the message keeps its text. */
    val hasError: Boolean = false,
) : Message2, ConversationItem
