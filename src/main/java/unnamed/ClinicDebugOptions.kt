package unnamed

import kotlinx.serialization.Serializable
import se.elnefen.clinic.models.ClinicInformation

/**
 * The clinics stored under the "debug_clinics" debug option, by clinic id; PatientListingService
 * answers with one of them before asking the repository.
 */
@Serializable
data class ClinicDebugOptions(
    val clinics: Map<String, ClinicInformation>,
)
