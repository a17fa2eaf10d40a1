package unnamed

import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.vaccine.models.VaccineCategory

internal class VaccineCategoryCollector<T>(
    private val downstream: FlowCollector<Result<VaccineCategory>>,
    private val categoryCode: String,
    ) : FlowCollector<VaccinationSummaryStore.Entry> {
    override suspend fun emit(value: VaccinationSummaryStore.Entry) = downstream.emit(
        when (val summary = value.vaccinationSummary) {
            is Result.Success -> try {
                // first throws when no category has this code; the catch turns that into an Error
                // instead of failing the flow.
                Result.Success(summary.data.categories.first { it.code == categoryCode })
            } catch (th: Throwable) {
                Result.Error(th.message.orEmpty(), th)
            }
            is Result.Error -> summary
            // A missing summary is reported as an Error, not skipped.
            null -> Result.Error("", NullPointerException("this is null"))
        }
    )
}
