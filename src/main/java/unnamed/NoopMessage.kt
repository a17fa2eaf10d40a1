package unnamed

import java.time.ZonedDateTime

/**
 * What the socket mapping hands on for a frame that carries nothing for the chat (the socket's own
 * reconnect notice): the store changes nothing for it.
 */
data object NoopMessage : Timestamped {
    override fun getLabel(): String = ""

    override fun getTimestamp(): ZonedDateTime = ZonedDateTime.now()

    override fun getTag(): String = ""
}
