/*
 * Adapts a Result2 summary collector to take PatientVaccinationSummary values by emitting each
 * value's vaccinationSummary to the delegate.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.vaccine.models.VaccinationSummaryResponse

internal fun SummaryMapCollector(delegate: FlowCollector<Result2<VaccinationSummaryResponse>>): FlowCollector<NetworkVaccineRepository.PatientVaccinationSummary> {
    return FlowCollector { data ->
        delegate.emit(data.vaccinationSummary)
    }
}
