/*
 * Holds a reply to a multiple-choice message: the parent message id, the selected choice ids, and
 * the shared message fields.
 */
package unnamed

import java.time.ZonedDateTime

data class MultipleChoiceReplyMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val parentId: Int,
    val choiceIds: List<String>
) : Message2, ConversationItem
