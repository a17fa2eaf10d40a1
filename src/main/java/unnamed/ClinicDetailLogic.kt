package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The clinic detail screen's use case: the clinic as the screen shows it, and choosing it as the
 * clinic to enlist at.
 */
internal class ClinicDetailLogic(
    val clinicRepository: ClinicRepository,
    val intervalFormatter: IntervalFormatter,
) {
    /**
     * Cold flow: each collection fetches the clinic once and emits its UI data or the failure.
     */
    fun getClinic(clinicId: String): Flow<Result<ClinicDetailUiData>> = flow(getClinicSuspendLambda(this, clinicId))

    /**
     * Selects the clinic for the enlist flow; false when that fails.
     */
    fun enlistToClinic(clinicId: String): Boolean = runCatching { clinicRepository.selectClinic(clinicId) }.isSuccess
}
