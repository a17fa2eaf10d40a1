package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class RegionalClinicsContinuation(
    private val logic: ClinicSelectionLogic,
) {

    // Switches to the clinics flow matching the patient's region
    suspend operator fun invoke(collector: FlowCollector<Any?>, result: Result<PatientInfo>) {
        // A failure is logged and emits a single ClinicsError, and an Unknown region emits a
        // single NoRegionClinics. Any other region emits everything from that region's source.
        val error = result.exceptionOrNull()
        val clinics: Flow<Any?> = if (error != null) {
            Logger.error(error, "Failed to get patient information")
            flowOf(ClinicsError(error, null))
        } else {
            val data = result.getOrThrow()
            if (data.region == Region2.Unknown) {
                flowOf(NoRegionClinics(2, null))
            } else {
                logic.clinicSource.createSource(data.region)
            }
        }
        // Suspends until the chosen flow completes.
        collector.emitAll(clinics)
    }
}
