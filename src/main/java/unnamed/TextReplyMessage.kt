/*
 * An immutable text reply within a conversation; equality and copy cover all five fields.
 */
package unnamed

import java.time.ZonedDateTime

data class TextReplyMessage(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    val text: String
) : Message, ConversationItem
