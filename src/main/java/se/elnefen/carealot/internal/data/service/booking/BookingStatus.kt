package se.elnefen.carealot.internal.data.service.booking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Status of a booking as the server sends it.
 */
@Serializable
enum class BookingStatus {
    @SerialName("booked") BOOKED,
    @SerialName("cancelled") CANCELLED,
    @SerialName("past") PAST
}
