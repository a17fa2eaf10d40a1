/*
 * Models an upload event from the socket, shaped like the undo message but holding upload state as
 * its payload.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Tagged "upload" for polymorphic decoding, so JSON without a matching ZonedDateTime contextual
 * serializer fails on created.
 */
@Serializable
@SerialName("upload")
data class UploadInputSocketMessage(
    val id: Int,
    val created: @Contextual ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: UploadData,
) : SocketMessage
