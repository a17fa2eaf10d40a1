package se.elnefen.carealot.internal.push

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A chat push as NotificationMessageSerializer decodes it: the socket message's type and
 * conversation, with the text that its "data" string holds.
 */
@Serializable
data class NotificationMessage(
    @SerialName("type") val type: String? = null,
    @SerialName("conversation_id") val conversationId: String? = null,
    @SerialName("text") val text: String? = null,
)
