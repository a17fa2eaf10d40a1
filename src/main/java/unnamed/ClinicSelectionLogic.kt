package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import se.elnefen.clinic.data.Patient
import se.elnefen.clinic.models.ClinicInformation

/**
 * The clinic selection's use case: the signed-in patient's county picks the clinics to choose from
 * (RegionalClinicsContinuation switches to that county's clinic source).
 */
class ClinicSelectionLogic(
    val clinicSource: ClinicRepository,
    private val patientApi: PatientApi,
) {
    /**
     * Cold flow: each collection fetches the patient once, then emits the county's clinics or the
     * failure.
     */
    fun getRegionalClinics(): Flow<Result<List<ClinicInformation>>> =
        flow { emit(patientApi.getPatient().toResult()) }
            .transform { RegionalClinicsContinuation(this@ClinicSelectionLogic)(this, it) }
}

/**
 * The patient's county, Unknown when the county code is missing or not recognised.
 */
val Patient.region: Region2
    get() = countyCode?.let(Region2::findByName) ?: Region2.Unknown

/**
 * The patient could not be fetched, so no county's clinics can be listed.
 */
class ClinicsError(cause: Throwable, message: String?) : Exception(message, cause)

/**
 * The patient's county is unknown, so there is no county to list clinics for.
 */
class NoRegionClinics : Exception("Patient has no known region")
