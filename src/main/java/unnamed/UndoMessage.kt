/*
 * Holds a conversation item's creation time, conversation id, creator and integer id, plus a list
 * of integer ids.
 */
package unnamed

import java.time.ZonedDateTime

/**
 * Equality covers all five fields, including the order of undoIdList.
 */
data class UndoMessage(
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    override val id: Int,
    val undoIdList: List<Int>
) : ConversationItem, Message2
