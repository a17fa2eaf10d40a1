/*
 * Chat message asking for an upload. Its delay starts enabled, and disableDelay turns it off
 * without changing the delay value.
 */
package unnamed

import java.time.ZonedDateTime

data class UploadRequestMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override var delayEnabled: Boolean = true,
    override var delay: Long = 0L,
    override val createdBy: String
) : Message2, DelayedMessage, ConversationItem {

    override fun disableDelay() {
        delayEnabled = false
    }
}
