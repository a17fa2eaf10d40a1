package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * "prescription.reply" must match the incoming type value exactly, or these messages will not
 * resolve to this class.
 */
@Serializable
@SerialName("prescription.reply")
data class PrescriptionReplySocketMessage(
    override val id: Int,
    override val created: @Contextual ZonedDateTime,
    @SerialName("conversation_id")
    override val conversationId: String,
    @SerialName("created_by_id")
    override val createdById: String,
    val data: PrescriptionReplyData,
) : SocketMessage
