/*
 * Models a prescription socket message that ties an id, a timestamp, a conversation id and an
 * author id to a PrescriptionInputData payload.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("prescription")
data class PrescriptionInputSocketMessage(
    val id: Int,
    val created: @Contextual ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: PrescriptionInputData,
) : SocketMessage
