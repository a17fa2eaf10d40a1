/*
 * Serializable summary of one vaccine for a patient: status, booster flag, dose numbers and a
 * read-more link.
 */
package se.elnefen.vaccine.models

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, name, status and readMoreLink lack defaults, so input may omit the others;
 * upcomingVaccinationDate uses the key upcomingDoseDate.
 */
@Serializable
data class SummaryVaccine(
    val id: String,
    val name: String,
    val hasBooster: Boolean = false,
    val status: VaccineStatus,
    @SerialName("upcomingDoseDate")
    @Contextual
    val upcomingVaccinationDate: LocalDate?=null,
    val availableStandardDoses: List<Int> = listOf(),
    val patientsHighestDoseNumber: Int = 0,
    val patientsAvailableDoseNumber: Int = 0,
    val readMoreLink: String
)
