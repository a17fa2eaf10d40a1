/*
 * Maps each upstream element to a result for one vaccine code, emitting one result per element. A
 * successful summary yields the first vaccine with that code across all upcoming-dose groups, a
 * failed summary passes through unchanged, and a null summary becomes a failure.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.vaccine.models.SummaryVaccine

class PatientVaccineFlow2(
    private val upstream: VaccinationsSource,
    private val vaccineCode: String
) : Flow<Result2<SummaryVaccine>> {

    override suspend fun collect(collector: FlowCollector<Result2<SummaryVaccine>>) {
        upstream.collect(FlowCollector { (vaccinationSummary, _) ->
            val result = when (vaccinationSummary) {
                is Result2.Success -> {
                    // Picks the vaccine with the requested code from all categories
                    try {
                        val res = vaccinationSummary.value.upcomingDoses
                            .flatMap { it.vaccines }
                            .first { it.code == vaccineCode }
                        Result2.Success(res)
                    } catch (e: Throwable) {
                        Result2.Failure(e.message ?: "", e)
                    }
                }
                is Result2.Failure -> {
                    vaccinationSummary
                }
                null -> {
                    Result2.Failure("", NullPointerException("this is null"))
                }
            }
            collector.emit(result)
        })
    }
}
