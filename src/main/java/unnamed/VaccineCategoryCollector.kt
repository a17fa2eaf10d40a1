/*
 * Flow collector that turns each patient vaccination summary into a result for the one category
 * whose id equals categoryCode and emits that result downstream.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.vaccine.models.VaccineCategory

internal class VaccineCategoryCollector<T>(
    private val downstream: FlowCollector<Result2<VaccineCategory>>,
    private val categoryCode: String,
    ) : FlowCollector<NetworkVaccineRepository.PatientVaccinationSummary> {
    override suspend fun emit(value: NetworkVaccineRepository.PatientVaccinationSummary) = downstream.emit(
        when (val summary = value.vaccinationSummary) {
            is Result2.Success -> try {
                // If no category matches, first throws. The error becomes a Failure with its
                // message, or with an empty string when the message is null.
                Result2.Success(summary.data.categories.first { it.id == categoryCode })
            } catch (th: Throwable) {
                Result2.Failure(th.message.orEmpty(), th)
            }
            is Result2.Failure -> summary
            // A missing summary is sent on as a Failure with an empty message.
            null -> Result2.Failure("", NullPointerException("this is null"))
        }
    )
}
