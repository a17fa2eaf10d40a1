/*
 * Casts each upstream value to patient vaccinations and emits its vaccinations result downstream;
 * a value of any other type throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.vaccine.models.Vaccination

class VaccinationsFlowMapper<T> constructor(
    val downstream: FlowCollector<Result2<List<Vaccination>>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit((value as NetworkVaccineRepository.PatientVaccinations).vaccinations)
    }
}
