/*
 * Defines the assignment socket message, serialized under the type name "assignment", whose data
 * payload is an AssignmentData object.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unlike the address request, data has no default, so a message without a data field fails to
 * decode.
 */
@Serializable
@SerialName("assignment")
data class AssignmentChangeSocketMessage(
    @SerialName("id")
    val id: Int,

    @SerialName("created")
    @Contextual
    val created: ZonedDateTime,

    @SerialName("conversation_id")
    val conversationId: String,

    @SerialName("created_by_id")
    val createdById: String,

    @SerialName("data")
    val data: AssignmentData
): SocketMessage
