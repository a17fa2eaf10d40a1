package unnamed

import se.elnefen.vaccine.models.SummaryVaccine

class PatientVaccineFlow2(
    private val upstream: VaccinationsSource,
    private val vaccineCode: String
) : Flow3<Result2<SummaryVaccine>> {

    override suspend fun collect(collector: FlowCollector2<Result2<SummaryVaccine>>) {
        upstream.collect(FlowCollector2 { (vaccinationSummary, _) ->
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
            // One result is emitted for every upstream emission, so an unmatched code does not end
            // the flow.
            collector.emit(result)
        })
    }
}
