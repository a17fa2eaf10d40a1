package se.elnefen.vaccine.models

import kotlinx.serialization.Serializable

/**
 * All three fields are required non-null strings; decoding fails if any is missing.
 */
@Serializable
data class Vaccine(
    val id: String,
    val displayName: String,
    val preventsDisease: String
)
