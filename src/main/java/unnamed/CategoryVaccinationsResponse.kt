package unnamed

import se.elnefen.vaccine.models.SummaryVaccine
import se.elnefen.vaccine.models.VaccineCategory

/**
 * One vaccine category of a patient's summary with the vaccines it lists.
 */
data class CategoryVaccinationsResponse(
    val category: VaccineCategory,
    val vaccines: List<SummaryVaccine>,
)
