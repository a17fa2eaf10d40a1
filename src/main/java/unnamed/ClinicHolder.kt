package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import se.elnefen.clinic.models.ClinicInformation

/**
 * Holds a dependency on the [ClinicRepository]: the listing terms screen's clinic and the
 * acceptance of its terms.
 */
class ClinicHolder(
    @JvmField val clinicRepository: ClinicRepository,
) {
    data class Args(val clinicId: String)

    /**
     * Cold flow: each collection fetches the clinic once and emits it or the failure.
     */
    fun observeClinicTerms(args: Args): Flow<Result3<ClinicInformation>> = flow {
        clinicRepository.fetchClinic(args.clinicId).fold(
            onSuccess = { emit(Result3.Success(it)) },
            onFailure = { emit(Result3.Failure(it)) },
        )
    }

    /**
     * Accepting the clinic's terms makes it the clinic the listing goes on with.
     */
    fun acceptClinicTerms(clinicId: String) {
        clinicRepository.selectClinic(clinicId)
    }
}
