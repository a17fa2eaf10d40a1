package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PatientVaccineFlowCollector<T>(
    @JvmField val downstream: FlowCollector<T>,
    @JvmField val patient: PatientInfo,
    @JvmField val vaccine: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be a PatientVaccinations whatever T is; any other type makes the cast throw.
        val entry = value as NetworkVaccineRepository.PatientVaccinations
        // Only entries for this patient and vaccine are passed on.
        if (entry.patientInfo == patient && entry.vaccineId == vaccine) {
            downstream.emit(value)
        }
    }
}
