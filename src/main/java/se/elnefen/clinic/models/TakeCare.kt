/*
 * Serializable wrapper around one integer careUnit, which is required when decoding.
 */
package se.elnefen.clinic.models

import kotlinx.serialization.Serializable

@Serializable
data class TakeCare(
    val careUnit: Int
)
