package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.service.models.SignMode

/**
 * The use case a view model is built with; SaveStateViewModel only keeps it. PatientListingService
 * implements it: a clinic by id, and the listing of patients to a clinic.
 */
interface UseCase {
    fun getClinic(clinicId: String): Flow<Result<ClinicInformation>>

    fun submitListing(
        patients: List<String>,
        data: ClinicInformation,
        mode: SignMode
    ): Flow<Result<SigningMethod>>
}
