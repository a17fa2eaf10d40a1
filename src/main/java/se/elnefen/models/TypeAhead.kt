/*
 * Type-ahead settings: an on/off switch plus a list of supported language strings.
 */
package se.elnefen.models

import kotlinx.serialization.Serializable

@Serializable
data class TypeAhead(
    val enabled: Boolean,
    val supportedLanguages: List<String>
)
