package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The profile picked in answer to a profile question ("profilechoice.reply" over the socket).
 */
@Serializable
@SerialName("profilechoice.reply")
data class ProfileReplySocketMessage(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: ProfileReplyData
) : SocketMessage
