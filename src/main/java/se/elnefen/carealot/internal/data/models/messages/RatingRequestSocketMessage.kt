package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "rating.request": the conversation asks the patient to rate it. Same fields as
 * RatingCommentSocketMessage.
 */
@Serializable
@SerialName("rating.request")
data class RatingRequestSocketMessage(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: RatingRequestData
): SocketMessage
