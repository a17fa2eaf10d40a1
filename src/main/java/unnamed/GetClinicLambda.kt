/*
 * Fetches one clinic by id through the logic's repository and emits that single Result to the
 * collector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.clinic.service.models.ClinicData

class GetClinicLambda(
    private val logic: StartListingLogic,
    private val clinicId: String,
) {

    suspend operator fun invoke(collector: FlowCollector<Result<ClinicData>>) {
        val clinic = logic.clinicRepository.fetchClinic(clinicId)
        collector.emit(clinic)
    }
}
