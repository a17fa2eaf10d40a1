package unnamed

import java.time.ZonedDateTime

/**
 * The client's account changed on the server; the store reloads the account when the id is the
 * signed-in client's.
 */
data class ClientUpdatedMessage(val clientId: String) : Timestamped {
    private val timestamp: ZonedDateTime = ZonedDateTime.now()
    override fun getLabel(): String = "System"
    override fun getTimestamp(): ZonedDateTime = timestamp
    override fun getTag(): String = "empty message conversation_id"
}
