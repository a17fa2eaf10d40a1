/*
 * Conversation message that carries a new profile id inside its ProfileIdData payload.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When decoded as a polymorphic SocketMessage, discriminator "profile" selects this class; created
 * needs a ZonedDateTime serializer registered as contextual in the Json module.
 */
@Serializable
@SerialName("profile")
data class ProfileIdSocketMessage(
    val id: Int,
    @Contextual val created: ZonedDateTime,
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("created_by_id") val createdById: String,
    val data: ProfileIdData
) : SocketMessage
