/*
 * Serializable wrapper that holds one list of Vaccination entries under the key vaccinations.
 */
package se.elnefen.vaccine.models

import kotlinx.serialization.Serializable

@Serializable
data class Vaccinations(
    val vaccinations: List<Vaccination>
)
