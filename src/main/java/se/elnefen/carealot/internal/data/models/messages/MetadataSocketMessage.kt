/*
 * Wire model for a socket message whose data is ConversationMetadata, named metadata for
 * polymorphic SocketMessage serialization; id, created, conversation_id and created_by_id use the
 * same keys as the image and journal_note messages.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.models.ConversationMetadata

@Serializable
@SerialName("metadata")
data class MetadataSocketMessage(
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
    val data: ConversationMetadata
) : SocketMessage
