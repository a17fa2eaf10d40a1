package se.elnefen.vaccine.models

import kotlinx.serialization.Serializable

/**
 * An upcoming dose as listed in the vaccination summary: the vaccine and how many of its doses
 * are taken out of the total.
 */
@Serializable
data class UpcomingVaccination(
    val vaccineId: String,
    val vaccineName: String,
    val takenDoses: Int,
    val totalDoses: Int
)
