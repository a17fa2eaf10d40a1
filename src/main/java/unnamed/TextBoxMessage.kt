package unnamed

import java.time.ZonedDateTime

/**
 * A bot text box input; text is the placeholder shown in the box.
 */
data class TextBoxMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val text: String,
) : Message2, ConversationItem
