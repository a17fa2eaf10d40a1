/*
 * Holds a nullable status string and a nullable list of SignListingError entries, both
 * serializable.
 */
package se.elnefen.clinic.models.listing

import kotlinx.serialization.Serializable

@Serializable
data class SignListingResponse(
    val status: String?,
    val errors: List<SignListingError>?
)
