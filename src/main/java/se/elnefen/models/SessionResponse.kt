/*
 * Session reply that pairs a status string with its feature settings, and neither field has a
 * default.
 */
package se.elnefen.models

import kotlinx.serialization.Serializable

@Serializable
data class SessionResponse(
    val status: String,
    val features: Features
)
