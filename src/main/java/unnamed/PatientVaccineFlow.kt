package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal class PatientVaccineFlow(
    name: FlowSource<NetworkVaccineRepository.PatientVaccinations>,
    @JvmField val upstream: PatientInfo,
    @JvmField val vaccine: String,
) : FlowSource<NetworkVaccineRepository.PatientVaccinations> {
    @JvmField
    val name: FlowSource<NetworkVaccineRepository.PatientVaccinations> = name

    /**
     * Each collection wraps the collector in a filter for this patient and vaccine.
     */
    override suspend fun collect(collector: FlowCollector<NetworkVaccineRepository.PatientVaccinations>) {
        name.collect(PatientVaccineFlowCollector(collector, upstream, vaccine))
    }
}
