/*
 * Emits one Result per call: the patient entries built from a forced refresh of the profile
 * listing, or the first failure met on the way. Clinics are fetched only when logic.clinics is
 * null, then cached there for later calls. Every profile listing needs a patient id and a
 * successful patient lookup.
 */
package unnamed

import kotlin.Result
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

suspend fun FlowCollector<Result<List<PatientEntry>>>.getChildren(logic: MyClinicV3Logic) {
    val listing = logic.listing.fetchClientAndProfileListing(forceRefresh = true).toResult()
            .getOrElse {
                Logger.error(message = "Failed to get children in [MyClinicV3Logic]", t = it)
                emit(Result.failure(it))
                return
            }
    var clinics = logic.clinics
    if (clinics == null) {
        val result = logic.clinicRepository.fetchClinics()
            .getOrElse {
                Logger.info(t = it, reason = "failed to get clinics")
                emit(Result.failure(it))
                return
            }
        clinics = result.toImmutableList()
        logic.clinics = clinics
    }
    val patients = listing.profileListings
        .map {
            val profileListing = it
            val patientId = profileListing.patientId ?: run {
                emit(Result.failure(IllegalStateException("Missing child id")))
                // Because map is inline, this return leaves getChildren itself, so only the
                // failure is emitted and no partial list follows.
                return
            }
            val patient = logic.patientRepository.patientById(patientId).first()
                .getOrElse {
                    Logger.info(t = it, reason = "Failed to find patient id")
                    emit(Result.failure(it))
                    return
                }
            val clinic = clinics
                .find { it.clinicId == profileListing.clinicId }
            val id = patient.id
            val clinicId = profileListing.clinicId
            val isListed = profileListing.isListed
            val patientName = patient.name
            val clinicName = clinic?.name
            // Clinic id and name are kept only for listed profiles; a clinicId matching no cached
            // clinic also yields a null name.
            PatientEntry(isListed, id, patientName, if (isListed) clinicId else null, if (isListed && clinicName != null) clinicName else null)
        }

    emit(Result.success(patients.toImmutableList()))
}
