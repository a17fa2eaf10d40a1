/*
 * Serializable socket message carrying plain text in StringData; the serial name system tags it
 * among SocketMessage types.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The created field is contextual, so a ZonedDateTime serializer must be registered in the
 * serializers module or encoding fails.
 */
@Serializable
@SerialName("system")
data class SystemSocketMessage(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: StringData
) : SocketMessage
