/*
 * Turns a patient lookup result into a stream of clinic lists and forwards it to the collector. A
 * failure is logged and emitted once as ClinicsError, an Unknown region yields one NoRegionClinics
 * failure, and otherwise the region's clinic source flow is emitted.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import se.elnefen.clinic.data.Patient
import se.elnefen.clinic.models.ClinicInformation

class RegionalClinicsContinuation(
    private val logic: ClinicSelectionLogic,
) {

    // Switches to the clinics flow matching the patient's region
    suspend operator fun invoke(collector: FlowCollector<Result<List<ClinicInformation>>>, result: Result<Patient>) {
        val error = result.exceptionOrNull()
        val clinics: Flow<Result<List<ClinicInformation>>> = if (error != null) {
            Logger.error(error, "Failed to get patient information")
            flowOf(Result.failure(ClinicsError(error, null)))
        } else {
            val data = result.getOrThrow()
            if (data.region == Region2.Unknown) {
                flowOf(Result.failure(NoRegionClinics()))
            } else {
                logic.clinicSource.createSource(data.region)
            }
        }
        // emitAll suspends until the chosen flow completes.
        collector.emitAll(clinics)
    }
}
