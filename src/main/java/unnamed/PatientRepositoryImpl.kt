/*
 * Serves session data by delegating to a patient abstraction and a clinic repository. Policy text
 * and child registration pass straight through. getConfig fetches clinic listings again each time
 * the adults flow emits, and getByName wraps a lookup helper in a cold flow.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest
import se.elnefen.clinic.models.ClinicListingsData

class PatientRepositoryImpl(
    val patientAbstraction: PatientCarealotAbstraction,
    val clinicRepository: ClinicRepository,
) : SessionProvider {
    override fun getIntegrityPolicyLink(): String = patientAbstraction.getPrivacyPolicyText()

    /**
     * mapLatest cancels a listings fetch still running when a new adults value arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun getConfig(): Flow<Result<ClinicListingsData>> = patientAbstraction.getAdults().mapLatest { patient ->
        clinicRepository.fetchClinicListings()
    }

    /**
     * The flow is cold: the lookup runs on every collect and emits one value, the response or the failure.
     */
    override fun getByName(personalNumber: String): Flow<Result<PatientSparResponse>> = flow {
        patientLookupContinuation(patientAbstraction, personalNumber, this)
    }

    /**
     * Only the request's name and personalNumber are forwarded.
     */
    override fun getByKind(child: ChildRegistrationRequest): Flow<Result<Unit>> =
        patientAbstraction.addChild(child.name, child.personalNumber)
}
