package unnamed

import java.time.ZonedDateTime

data class ViewTypingIndicator(val isTyping: Boolean) : ChatMessageState {

    /**
     * Set fifty years ahead so it is later than any real message timestamp.
     */
    override fun getTimestamp(): ZonedDateTime = ZonedDateTime.now().plusYears(50)

    override fun getIndex(): Int = -10

    override fun getContent(): String = ""

    override fun getPosition(): Int = 7
}
