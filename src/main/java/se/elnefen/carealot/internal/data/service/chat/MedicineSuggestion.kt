/*
 * Serializable pairing of a name with its list of Medicine products.
 */
package se.elnefen.carealot.internal.data.service.chat

import kotlinx.serialization.Serializable

@Serializable
data class MedicineSuggestion(
    val name: String,
    val products: List<Medicine>
)
