package se.elnefen.vaccine.models

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import se.elnefen.network.common.models.PatientType

/**
 * The body sent to register or edit one dose: whose dose it is (type, and the profile id in
 * personalNumber, null for the user's own), when, which vaccine and dose number, and where.
 */
@Serializable
data class VaccinationEdit(
    val type: PatientType,
    val personalNumber: String?,
    @Contextual
    val date: ZonedDateTime,
    val vaccineId: String,
    val doseNumber: Int,
    val deleted: Boolean,
    val clinicName: String?,
)
