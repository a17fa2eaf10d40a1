package se.elnefen.vaccine.models

import kotlinx.serialization.Serializable
import unnamed.VaccineDose

/**
 * id, displayName and preventsDisease are required non-null strings; decoding fails if any is
 * missing. doses are the doses that can be registered for it, and only a vaccine supporting
 * deletion lets a registered dose be removed.
 */
@Serializable
data class Vaccine(
    val id: String,
    val displayName: String,
    val preventsDisease: String,
    val doses: List<VaccineDose> = emptyList(),
    val isFeatureSupportingDeletion: Boolean = false,
)
