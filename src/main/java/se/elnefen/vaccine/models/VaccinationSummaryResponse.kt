/*
 * Serializable response that pairs vaccine categories with the list of upcoming doses.
 */
package se.elnefen.vaccine.models

import kotlinx.serialization.Serializable

@Serializable
data class VaccinationSummaryResponse(
    val categories: List<VaccineCategory>,
    val upcomingDoses: List<UpcomingVaccination>
)
