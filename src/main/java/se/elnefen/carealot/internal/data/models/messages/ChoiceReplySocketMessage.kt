package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to a choice question ("choice.reply" over the socket).
 */
@Serializable
@SerialName("choice.reply")
data class ChoiceReplySocketMessage(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: ChoiceReplyData
) : SocketMessage
