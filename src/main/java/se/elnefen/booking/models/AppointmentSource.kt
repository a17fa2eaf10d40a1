package se.elnefen.booking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON values are the SerialName strings, not the constant names. For example, "booking"
 * decodes to DOKTOR_BOOKING.
 */
@Serializable
enum class AppointmentSource {
    /** An appointment from the Takecare source */
    @SerialName(value = "takecare") TAKECARE,

    /** An appointment from the Collabodoc source */
    @SerialName(value = "collabodoc") COLLABODOC,

    @SerialName(value = "staticLightEmergency1177") STATIC_LIGHT_EMERGENCY_1177,

    @SerialName(value = "staticLightEmergencyPhone") STATIC_LIGHT_EMERGENCY_PHONE,

    @SerialName(value = "booking") DOKTOR_BOOKING;

    /**
     * The JSON value, the constant's SerialName: "booking" for DOKTOR_BOOKING.
     */
    val value: String get() = serializer().descriptor.getElementName(ordinal)
}
