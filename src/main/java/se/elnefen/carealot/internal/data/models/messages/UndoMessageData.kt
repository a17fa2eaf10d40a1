/*
 * Holds an undo event's payload: the ids of the undone messages, plus the reply and message ids.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UndoMessageData(
    @SerialName("undone_messages")
    val undoneMessages: List<Int>,
    @SerialName("reply_id")
    val replyId: Int,
    @SerialName("message_id")
    val messageId: Int,
)
