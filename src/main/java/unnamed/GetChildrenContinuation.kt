package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

/**
 * Emits exactly one Result. It fails on the first error from the listing, the clinic fetch, a
 * missing profile id or the patient lookup. Otherwise it succeeds with one entry per profile
 * listing, in listing order.
 */
suspend fun FlowCollector<Result<List<PatientEntry>>>.getChildren(logic: MyClinicV3Logic) {
    val listing = ResultHelper.unwrapResult(logic.getListing().fetchClientAndProfileListing(isPatient = true))
            .getOrElse {
                Logger.error(errorReason = "Failed to get children in [MyClinicV3Logic]", t = it)
                emit(Result.failure(it))
                return
            }
    // Clinics are cached on logic; the repository is queried only when the cache is null.
    var clinics = logic.getClinics()
    if (clinics == null) {
        val result = logic.getClinicRepository().getClinics()
            .getOrElse {
                Logger.info(t = it, reason = "failed to get clinics")
                emit(Result.failure(it))
                return
            }
        clinics = ListUtil.wrap(result)
        logic.setClinics(clinics)
    }
    val patients = listing.getProfileListings()
        .map {
            val profileListing = it
            val patientId = profileListing.getId() ?: run {
                // map is inline, so this return leaves getChildren: one bad profile fails the
                // whole list.
                emit(Result.failure(IllegalStateException("Missing child id")))
                return
            }
            val patient = logic.getPatientRepository().getPatientFlow(patientId).first()
                .getOrElse {
                    Logger.info(t = it, reason = "Failed to find patient id")
                    emit(Result.failure(it))
                    return
                }
            val clinic = clinics
                .find { it.getId() == profileListing.getClinicId() }
            val id = patient.getId()
            val clinicId = profileListing.getClinicId()
            val isListed = profileListing.isListed()
            val patientName = patient.getName()
            val clinicName = clinic?.getName()
            // Clinic id and name are kept only for listed profiles.
            PatientEntry(isListed, id, patientName, if (isListed) clinicId else null, if (isListed && clinicName != null) clinicName else null)
        }

    emit(Result.success(ListUtil.wrap(patients)))
}
