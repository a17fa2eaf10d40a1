/*
 * Booking reply socket message with id, creation time, conversation and creator ids, and a
 * BookingReplyData payload.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name booking.reply is the type discriminator in polymorphic encoding; created needs a
 * ZonedDateTime serializer registered in the module.
 */
@Serializable
@SerialName("booking.reply")
data class BookingReplySocketMessage(
    val id: Int,
    @Contextual val created: ZonedDateTime,
    @SerialName("conversation_id") val conversationId: String,
    @SerialName("created_by_id") val createdById: String,
    val data: BookingReplyData,
) : SocketMessage
