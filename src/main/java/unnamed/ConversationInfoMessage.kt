package unnamed

import java.time.ZonedDateTime

/**
 * The conversation's header entry: the store puts it after a conversation's messages, at the time
 * of the earliest one, and the list shows it as the conversation's info row.
 */
data class ConversationInfoMessage(
    override val id: Int,
    override val conversationId: String,
    override val createdBy: String,
    override val created: ZonedDateTime,
    val flagged: Boolean,
) : Message2
