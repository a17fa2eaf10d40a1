/*
 * Groups medicine products under one suggested name for decoding.
 */
package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.Serializable

@Serializable
internal data class MedicineSuggestionEntity(
    val name: String,
    val products: List<MedicineEntity>
)
