package unnamed

import java.time.ZonedDateTime

class ConversationInfo(private val conversationId: String, created: ZonedDateTime) : Timestamped {
    /**
     * The label is always empty; the tag carries the conversation id.
     */
    override fun getLabel(): String = ""
    override fun getTag(): String = conversationId

    // the creation time is not kept, so there is none to return
    override fun getTimestamp(): ZonedDateTime {
        return null as ZonedDateTime
    }
}
