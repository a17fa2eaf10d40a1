package unnamed

import java.time.ZonedDateTime

/**
 * A chat message of a conversation, as mapped from the socket or the message history.
 */
interface Message2 {
    val id: Int
    val created: ZonedDateTime
    val conversationId: String
    val createdBy: String
}
