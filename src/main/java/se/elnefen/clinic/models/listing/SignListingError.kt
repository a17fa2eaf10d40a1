/*
 * Holds one serializable error entry made of four text fields: status, code, title, detail.
 */
package se.elnefen.clinic.models.listing

import kotlinx.serialization.Serializable

@Serializable
data class SignListingError(
    val status: String,
    val code: String,
    val title: String,
    val detail: String
)
