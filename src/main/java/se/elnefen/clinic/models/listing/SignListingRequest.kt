/*
 * Pairs one clinic id with a list of patient ids, serializable as one object.
 */
package se.elnefen.clinic.models.listing

import kotlinx.serialization.Serializable

@Serializable
data class SignListingRequest(
    val clinicId: String,
    val patientIds: List<String>
)
