/*
 * Models a multiple-choice socket message that carries a ChoiceData payload next to its id,
 * creation time and conversation fields.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializing created requires a ZonedDateTime serializer to be registered in the serializers
 * module, because the field is marked Contextual.
 */
@Serializable
@SerialName("multiplechoice")
data class MultipleChoiceInputSocketMessage (
    val id: Int,
    @Contextual val created: ZonedDateTime,
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("created_by_id") val createdById: String,
    val data: ChoiceData
): SocketMessage
