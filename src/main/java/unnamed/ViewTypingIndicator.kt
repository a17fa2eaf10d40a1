/*
 * Typing-indicator chat item with a fixed id and view type, dated fifty years ahead on each read.
 */
package unnamed

import java.time.ZonedDateTime

data class ViewTypingIndicator(val isTyping: Boolean) : ChatMessageState {

    override val created: ZonedDateTime get() = ZonedDateTime.now().plusYears(50)

    override val id: Int get() = -10

    override val conversationId: String get() = ""

    override val viewType: Int get() = 7
}
