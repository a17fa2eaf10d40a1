package unnamed

import java.time.ZonedDateTime

data class ViewTypingIndicator(val isTyping: Boolean) : ChatMessageState {

    /**
     * Set fifty years ahead so it is later than any real message timestamp.
     */
    override val timestamp: ZonedDateTime
        get() = ZonedDateTime.now().plusYears(50)

    override val type: Int
        get() = -10

    override val content: String
        get() = ""

    override val position: Int
        get() = 7
}
