package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PatientVaccineFlowCollector<T>(
    @JvmField val downstream: FlowCollector<T>,
    @JvmField val patient: PatientInfo,
    @JvmField val vaccine: String,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Every value must be an Entry whatever T is; any other type makes the cast throw.
        val entry = value as PatientVaccinations.Entry
        // Only entries for this patient and vaccine are passed on.
        if (entry.patient == patient && entry.vaccine == vaccine) {
            downstream.emit(value)
        }
    }
}
