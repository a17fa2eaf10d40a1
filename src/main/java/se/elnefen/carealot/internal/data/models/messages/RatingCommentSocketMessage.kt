/*
 * Describes a socket message identified by the serial name rating.comment, carrying its id,
 * creation time, conversation, author and a RatingCommentData payload.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("rating.comment")
data class RatingCommentSocketMessage(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: RatingCommentData
): SocketMessage
