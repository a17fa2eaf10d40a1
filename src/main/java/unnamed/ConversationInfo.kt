package unnamed

import java.time.ZonedDateTime

class ConversationInfo(conversationId: String, created: ZonedDateTime) : Timestamped {
    /**
     * The label is always empty; the tag carries the conversation id.
     */
    override val label: String = ""
    override val tag: String = conversationId

    // the creation time is not kept, so there is none to return
    override fun getTimestamp(): ZonedDateTime {
        return null as ZonedDateTime
    }
}
