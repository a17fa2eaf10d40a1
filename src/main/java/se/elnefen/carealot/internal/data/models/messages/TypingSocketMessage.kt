package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

// Only created, conversation_id and created_by_id go over the wire; id and data are fixed locally.
@Serializable
@SerialName("typing")
internal data class TypingSocketMessage(
    @Transient
    val id: Int = 1,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    @Transient
    val data: Any = Object()
): SocketMessage
