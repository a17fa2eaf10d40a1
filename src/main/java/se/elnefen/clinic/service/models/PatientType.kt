package se.elnefen.clinic.service.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Patient kind in listing requests; serial names as in PatientTypeSerializerFactory. */
@Serializable
enum class PatientType {
    @SerialName("adult") Adult,
    @SerialName("child") Child,
}
