package unnamed

import java.time.ZonedDateTime

/**
 * Delay starts enabled at zero. Nothing here turns it back on after disableDelay, and setDelay
 * works either way.
 */
data class ProfileInputMessage(
    private val id: Int,
    private val conversationId: String,
    private val created: ZonedDateTime,
    private val createdBy: String,
    private var delayEnabled: Boolean = true,
    private var delay: Long = 0
) : Message2, ConversationItem, DelayedMessage {
    override fun getId(): Int {
        return id
    }

    override fun getConversationId(): String {
        return conversationId
    }

    override fun getCreated(): ZonedDateTime {
        return created
    }

    override fun getDelay(): Long {
        return delay
    }

    override fun setDelay(
        value: Long
    ) {
        delay = value
    }

    override fun isDelayEnabled(): Boolean {
        return delayEnabled
    }

    override fun disableDelay() {
        delayEnabled = false
    }

    override fun getCreatedBy(): String {
        return createdBy
    }
}
