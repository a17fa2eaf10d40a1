package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "rating.rating": the patient's rating of the conversation. Same fields as
 * RatingCommentSocketMessage.
 */
@Serializable
@SerialName("rating.rating")
data class RatingSocketMessage(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: RatingMessageData
): SocketMessage
