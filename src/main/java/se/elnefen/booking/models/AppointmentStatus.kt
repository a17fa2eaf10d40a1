/*
 * Appointment states, each mapped to a lowercase or camelCase JSON string.
 */
package se.elnefen.booking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AppointmentStatus {
    @SerialName(value = "booked") Booked,
    @SerialName(value = "cancelled") Cancelled,
    @SerialName(value = "summoned") Summoned,
    @SerialName(value = "rescheduled") Rescheduled,
    @SerialName(value = "arrived") Arrived,
    @SerialName(value = "available") Available,
    /**
     * By default, decoding a status string not listed here throws a SerializationException.
     */
    @SerialName(value = "notAvailable") NotAvailable
}
