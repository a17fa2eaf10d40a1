/*
 * Conversation message of type profilechoice whose data carries no content.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Discriminator "profilechoice" selects this class; data defaults to Unit, so a message without a
 * data key still decodes, and created needs a contextual serializer.
 */
@Serializable
@SerialName("profilechoice")
data class ProfileInputSocketMessage(
    val id: Int,
    @Contextual val created: ZonedDateTime,
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("created_by_id") val createdById: String,
    val data: Unit = Unit
) : SocketMessage
