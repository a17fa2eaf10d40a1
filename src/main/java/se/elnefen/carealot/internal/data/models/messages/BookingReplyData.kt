/*
 * Payload of a booking reply, holding only the booking id.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id stays a string, read from the JSON key booking_id.
 */
@Serializable
data class BookingReplyData(
    @SerialName("booking_id") val bookingId: String,
)
