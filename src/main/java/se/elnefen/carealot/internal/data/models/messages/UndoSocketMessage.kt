package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "undo" is the type discriminator that selects this SocketMessage subtype when decoding, so
 * changing it breaks decoding. The Json instance must supply a contextual ZonedDateTime
 * serializer.
 */
@Serializable
@SerialName("undo")
data class UndoSocketMessage(
    override val id: Int,
    override val created: @Contextual ZonedDateTime,
    @SerialName("conversation_id")
    override val conversationId: String,
    @SerialName("created_by_id")
    override val createdById: String,
    val data: UndoMessageData,
) : SocketMessage
