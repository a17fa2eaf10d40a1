/*
 * Serializable group with an id and a name, listing its SummaryVaccine entries.
 */
package se.elnefen.vaccine.models

import kotlinx.serialization.Serializable

@Serializable
data class VaccineCategory(
    val id: String,
    val name: String,
    val vaccines: List<SummaryVaccine>
)
