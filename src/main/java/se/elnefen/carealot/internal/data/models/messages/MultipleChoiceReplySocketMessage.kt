/*
 * Has the same shape as the multiple-choice message but carries a MultipleChoiceReplyData payload
 * instead of ChoiceData.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "multiplechoice.reply" is the class discriminator value used when this message is encoded or
 * decoded polymorphically as a SocketMessage.
 */
@Serializable
@SerialName("multiplechoice.reply")
data class MultipleChoiceReplySocketMessage (
    val id: Int,
    @Contextual val created: ZonedDateTime,
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("created_by_id") val createdById: String,
    val data: MultipleChoiceReplyData
): SocketMessage
