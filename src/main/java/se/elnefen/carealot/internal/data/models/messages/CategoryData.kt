/*
 * Payload of a category change; both fields default to null, so either JSON key may be missing
 * without failing decoding.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CategoryData(
    @SerialName("category_id")
    val categoryId: Int? = null,
    @SerialName("type")
    val type: String? = null
)
