package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bot asks for one of its choices ("choice" over the socket).
 */
@Serializable
@SerialName("choice")
data class ChoiceInputSocketMessage(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: ChoiceData
) : SocketMessage
