package unnamed

import java.time.ZonedDateTime

/**
 * The choice choiceId a patient picked for the input message parentId.
 */
data class ChoiceReplyMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val parentId: Int,
    val choiceId: String,
) : Message2, ConversationItem
