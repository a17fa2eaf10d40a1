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
) : Message2, ConversationItem
