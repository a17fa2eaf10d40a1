/*
 * Serializable wrapper for a JSON object whose profiles field lists Profile entries.
 */
package se.elnefen.clinic.data

import kotlinx.serialization.Serializable

@Serializable
internal data class Profiles(
    val profiles: List<Profile>
)
