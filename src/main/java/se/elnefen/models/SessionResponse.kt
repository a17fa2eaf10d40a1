package se.elnefen.models

import kotlinx.serialization.Serializable as Serializable2

/**
 * status accepts any String, and nothing here restricts it to known values.
 */
@Serializable2
data class SessionResponse(
    val status: String,
    val features: Features
)
