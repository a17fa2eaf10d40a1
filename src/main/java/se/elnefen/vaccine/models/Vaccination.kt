package se.elnefen.vaccine.models

import java.time.ZonedDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * One registered dose of a vaccine for the user or one of their profiles; profileId is null for
 * the user's own doses. vaccine is the vaccine the dose belongs to.
 */
@Serializable
data class Vaccination(
    val id: String,
    val vaccineId: String,
    val profileId: String? = null,
    @Contextual
    val date: ZonedDateTime? = null,
    val clinicName: String? = null,
    val vaccine: Vaccine,
)
