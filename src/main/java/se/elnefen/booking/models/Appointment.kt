/*
 * Serializable appointment record with its times, status, staff, clinic, source and optional raw
 * metadata.
 */
package se.elnefen.booking.models

import java.time.ZonedDateTime

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Start and end are contextual, so the Json instance needs a ZonedDateTime serializer registered
 * to encode or decode them; metaData reads the JSON key "metadata".
 */
@Serializable
data class Appointment(
    val id: String,

    @Contextual
    val start: ZonedDateTime?,

    @Contextual
    val end: ZonedDateTime?,

    val status: AppointmentStatus,

    val reason: String?,

    val staffName: String?,

    val address: String,

    val clinicId: String,

    val clinicName: String,

    val source: AppointmentSource,

    val lightEmergency: Boolean = false,

    @SerialName(value = "metadata")
    val metaData: JsonObject? = null
)
