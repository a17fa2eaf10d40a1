package unnamed

import java.time.ZonedDateTime

/**
 * A chat message of a conversation, as mapped from the socket or the message history. As a
 * [Timestamped] event its label is the author, its time the creation time and its tag the
 * conversation.
 */
interface Message2 : Timestamped {
    val id: Int
    val created: ZonedDateTime
    val conversationId: String
    val createdBy: String

    override fun getLabel(): String = createdBy
    override fun getTimestamp(): ZonedDateTime = created
    override fun getTag(): String = conversationId
}
