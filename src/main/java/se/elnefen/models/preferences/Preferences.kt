/*
 * Serializable wrapper that holds a list of preference edit requests.
 */
package se.elnefen.models.preferences

import kotlinx.serialization.Serializable

@Serializable
data class Preferences (

    val preferences: List<PreferenceEditRequest>
)
