/*
 * Flow that passes on only those PatientVaccinations from the flow in name whose patientInfo
 * equals upstream and whose vaccineId equals vaccine. Each collect starts a new collection of name
 * through a filtering PatientVaccineFlowCollector.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PatientVaccineFlow(
    name: Flow<NetworkVaccineRepository.PatientVaccinations>,
    @JvmField val upstream: PatientInfo,
    @JvmField val vaccine: String,
) : Flow<NetworkVaccineRepository.PatientVaccinations> {
    @JvmField
    val name: Flow<NetworkVaccineRepository.PatientVaccinations> = name

    override suspend fun collect(collector: FlowCollector<NetworkVaccineRepository.PatientVaccinations>) {
        name.collect(PatientVaccineFlowCollector(collector, upstream, vaccine))
    }
}
