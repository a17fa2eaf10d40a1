package se.elnefen.carealot.internal.data.service.conversations

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The messages of one conversation. */
@Serializable
data class MessagesResponse(
    @SerialName("messages") val messages: List<ChatMessageEntity>,
)
