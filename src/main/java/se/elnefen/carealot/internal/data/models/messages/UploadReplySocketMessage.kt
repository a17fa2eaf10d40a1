/*
 * Reply carrying an upload, decoded from the nested message object when its type is
 * "upload.reply".
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@SerialName("upload.reply")
@Serializable
public data class UploadReplySocketMessage(
    val id: Int,
    @Contextual
    val created: ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: ImageReplyDataSocket
) : SocketMessage
