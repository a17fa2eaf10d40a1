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
    override val timestamp: ZonedDateTime = ZonedDateTime.now()
    override val priority: Int
        get() = 0
    override val sender = "System"
}
