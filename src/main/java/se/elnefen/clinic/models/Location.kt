/*
 * Serializable latitude and longitude pair stored as Doubles, with no range checks applied.
 */
package se.elnefen.clinic.models

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val latitude: Double,
    val longitude: Double
)
