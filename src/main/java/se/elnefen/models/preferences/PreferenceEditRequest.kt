/*
 * Serializable request naming one preference, with version defaulting to null and enabled to
 * false.
 */
package se.elnefen.models.preferences

import kotlinx.serialization.Serializable

@Serializable
data class PreferenceEditRequest(
    val name: String,
    val version: String?=null,
    val enabled: Boolean=false
)
