/*
 * Models a prescription reply socket message, built like the prescription message but carrying
 * PrescriptionReplyData.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When encoded polymorphically, the serial name prescription.reply tells this type apart from the
 * prescription message.
 */
@Serializable
@SerialName("prescription.reply")
data class PrescriptionReplySocketMessage(
    val id: Int,
    val created: @Contextual ZonedDateTime,
    @SerialName("conversation_id")
    val conversationId: String,
    @SerialName("created_by_id")
    val createdById: String,
    val data: PrescriptionReplyData,
) : SocketMessage
