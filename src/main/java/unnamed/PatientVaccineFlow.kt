package unnamed

import kotlinx.coroutines.flow.FlowCollector

class PatientVaccineFlow(
    name: EntryStream,
    @JvmField val upstream: PatientInfo,
    @JvmField val vaccine: String,
) : FlowSource<PatientVaccinations.Entry> {
    @JvmField
    val name: FlowSource<PatientVaccinations.Entry> = name

    /**
     * Each collection wraps the collector in a filter for this patient and vaccine.
     */
    override suspend fun collect(collector: FlowCollector<PatientVaccinations.Entry>) {
        name.collect(PatientVaccineFlowCollector(collector, upstream, vaccine))
    }
}
