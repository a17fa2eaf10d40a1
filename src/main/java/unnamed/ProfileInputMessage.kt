/*
 * Holds a conversation message that may be delayed. Because delayEnabled and delay are data-class
 * constructor properties, disableDelay changes equals and hashCode.
 */
package unnamed

import java.time.ZonedDateTime

data class ProfileInputMessage(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    override var delayEnabled: Boolean = true,
    override var delay: Long = 0
) : Message2, ConversationItem, DelayedMessage {
    override fun disableDelay() {
        delayEnabled = false
    }
}
