package unnamed

import java.time.ZonedDateTime

/**
 * The end of a conversation's first load in its message flow: ChatRepository.observeMessages
 * sends it once the history is fetched, and the chat's collector then counts the chat as loaded.
 * It is never stored or shown.
 */
class LoadCompleted(override val conversationId: String) : Message2 {
    override val id: Int = 0
    override val created: ZonedDateTime = ZonedDateTime.now()
    override val createdBy: String = ""
}
