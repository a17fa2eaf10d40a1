package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput

/**
 * The "conversation.queue" socket event: the queue state of one conversation.
 */
@Serializable
data class QueueInfoSocketEvent(
    val event: String,
    @SerialName("conversation_id")
    val conversationId: String,
    val data: QueueInfoInput
) {
    /**
     * One language's texts of a configurable queue widget: the header and the description the
     * chat's queue card shows.
     */
    @Serializable
    data class LanguageData(
        val header: String,
        val description: String,
    )
}
