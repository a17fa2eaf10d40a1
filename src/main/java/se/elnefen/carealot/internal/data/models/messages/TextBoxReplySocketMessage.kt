/*
 * Socket message for a text-box reply under serial name textbox.reply, wrapping a
 * TextBoxReplyData; decoding created needs a contextual ZonedDateTime serializer in the
 * serializers module.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("textbox.reply")
data class TextBoxReplySocketMessage(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: TextBoxReplyData
) : SocketMessage
