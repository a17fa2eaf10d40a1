/*
 * Serializable wrapper for a JSON object whose clinics field lists ClinicInformation entries.
 */
package se.elnefen.clinic.data

import kotlinx.serialization.Serializable
import se.elnefen.clinic.models.ClinicInformation

@Serializable
data class AssetsClinicInformation(
    val clinics: List<ClinicInformation>
)
