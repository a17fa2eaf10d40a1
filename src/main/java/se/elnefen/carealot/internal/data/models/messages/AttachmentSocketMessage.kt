package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A file attachment sent in a conversation ("attachment" over the socket).
 */
@Serializable
@SerialName("attachment")
data class AttachmentSocketMessage(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: AttachmentData
) : SocketMessage
