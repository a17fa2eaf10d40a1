package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Encodes as a single-field object, for example {"message_id": 42}.
 */
@Serializable
data class UndoReply(
    @SerialName("message_id") val messageId: Int, // the id of the message to undo
)
