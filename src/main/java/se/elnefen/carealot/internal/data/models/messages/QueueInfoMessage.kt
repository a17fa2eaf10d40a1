package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput
import unnamed.Message

data class QueueInfoMessage(
    override val conversationId: String,
    val input: QueueInfoInput,
    val configurableQueueTranslations: Map<String, QueueInfoSocketEvent.LanguageData>? = null
) : Message {
    /**
     * Set when constructed and excluded from equals, hashCode and toString; copy() gets a fresh
     * time.
     */
    override val created: ZonedDateTime = ZonedDateTime.now()
    val priority: Int
        get() = 0
    val sender = "System"

    /** The chat message's id and author are the priority and sender above; its timestamp is created. */
    override val id: Int
        get() = priority
    override val createdBy: String
        get() = sender
}
