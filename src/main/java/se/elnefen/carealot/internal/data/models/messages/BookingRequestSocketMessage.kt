/*
 * Serializable SocketMessage for a booking request, mapping snake_case JSON keys to camelCase
 * properties and nesting BookingRequestData.
 */
package se.elnefen.carealot.internal.data.models.messages

import java.time.ZonedDateTime

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The created field is Contextual, so the Json instance needs a registered ZonedDateTime
 * serializer or decoding fails.
 */
@SerialName("booking.request")
@Serializable
data class BookingRequestSocketMessage(
  val id: Int,
  @Contextual
  val created: ZonedDateTime,
  @SerialName("conversation_id")
  val conversationId: String,
  @SerialName("created_by_id")
  val createdById: String,
  val data: BookingRequestData
) : SocketMessage
