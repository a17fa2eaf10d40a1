package unnamed

import java.time.ZonedDateTime

/**
 * An entry of a conversation's timeline: who made it, when, and in which conversation.
 */
interface ConversationItem {
    val conversationId: String
    val created: ZonedDateTime
    val createdBy: String
}
