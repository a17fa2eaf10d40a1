package se.elnefen.models

import kotlinx.serialization.Serializable as Serializable2

/**
 * supportedLanguages may be empty, and nothing here ties its contents to enabled.
 */
@Serializable2
data class TypeAhead(
    val enabled: Boolean,
    val supportedLanguages: List<String>
)
