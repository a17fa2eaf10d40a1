/*
 * Chat reply that answers the message given by parent_id with a booking_id; type defaults to
 * "booking.reply", and widget_level has no default.
 */
package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class BookingReply(
    @SerialName("parent_id") val parentId: Int,
    @SerialName("booking_id") val bookingId: String,
    val type: String = "booking.reply",
    @SerialName("widget_level") val widgetLevel: Int
)
