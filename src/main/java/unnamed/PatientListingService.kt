/*
 * Serves clinic lookups and listing submissions as single-result flows. getClinic prefers a clinic
 * from the debug options stored under debug_clinics and otherwise asks the clinic repository.
 * submitListing defers to initiateListing, which runs InitiateListingContinuation with this
 * service and returns its first result. postListingData turns the server's initiate response and
 * the first patient into automatic-signing parameters.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.service.models.ClinicData
import se.elnefen.clinic.service.models.InitiateListingResponse
import se.elnefen.clinic.service.models.SignMode

class PatientListingService(
    val listingRepository: ListingRepository,
    val patientRepository: PatientRepository,
    val debugOptionsStorage: StringListener,
    val clinicRepository: ClinicRepository
) : UseCase {

    override fun getClinic(clinicId: String) = useCase {
        val debugOptionsStorageKey = "debug_clinics"
        val debugOptions: ClinicDebugOptions? = debugOptionsStorage.get(debugOptionsStorageKey)
        // The repository is asked both when no debug options are stored and when they hold no
        // entry for clinicId.
        debugOptions?.let {
            val clinic = it.clinics[clinicId]
            if (clinic != null) {
                Result.success(clinic)
            } else {
                clinicRepository.fetchClinic(clinicId)
            }
        } ?: clinicRepository.fetchClinic(clinicId)
    }

    override fun submitListing(
        patients: List<String>,
        data: ClinicInformation,
        mode: SignMode
    ) = useCase {
        initiateListing(
            clinicData = data,
            patientIds = patients,
            signMode = mode
        )
    }

    /** A flow of the one result the block gives, run on each collection. */
    private fun <T> useCase(block: suspend () -> Result<T>): Flow<Result<T>> = flow { emit(block()) }

    /** Starts the listing on the server; InitiateListingContinuation gives its signing method. */
    private suspend fun initiateListing(
        clinicData: ClinicInformation,
        patientIds: List<String>,
        signMode: SignMode,
    ): Result<SigningMethod> = flow {
        // first() takes the first value the continuation emits, ends collection, and throws if
        // nothing is emitted.
        InitiateListingContinuation(clinicData, this@PatientListingService, patientIds, signMode).run(this)
    }.first()

    suspend fun postListingData(
        response: InitiateListingResponse,
        patientIds: List<String>,
        data: ClinicData,
    ): Result<SigningMethod> {
        // Without 1177 post data no signing parameters can be built, so a failure is returned
        // instead of thrown.
        val postData = response.listing1177PostData ?: run {
            val exception = Exception("Missing required 1177 post data")
            return Result.failure(exception)
        }

        // The first id is the patient who signs; patientIds must not be empty, since first()
        // throws on an empty list.
        val patientId = patientIds.first()
        return when (val result = patientRepository.patientById(patientId).first().toOutcome()) {
            is Outcome.Success -> {
                // The remaining ids count as additional patients: three ids give 2.
                val arguments = BankIdLoginFragment.Parameters(
                    data.clinicName,
                    data.id,
                    ListingOrigin.SignUp,
                    postData,
                    patientId,
                    result.value.type,
                    patientIds.size - 1, // additional patients
                )
                Result.success(SigningMethod.AutomaticSigning(arguments))
            }
            is Outcome.Failure -> {
                val throwable = result.error
                Logger.error("Failed find patient by id: $throwable")
                Result.failure(throwable)
            }
        }
    }
}
