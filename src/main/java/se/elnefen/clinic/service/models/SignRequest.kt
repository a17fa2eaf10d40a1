/*
 * Serializable payload carrying clinic id, patient id and patient type.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.Serializable

@Serializable
data class SignRequest(
    val clinicId: String,
    val patientId: String,
    val patientType: PatientType
)
