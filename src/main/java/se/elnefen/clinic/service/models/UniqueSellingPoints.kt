/*
 * Serializable header plus titled items whose content is optional.
 */
package se.elnefen.clinic.service.models

import kotlinx.serialization.Serializable

@Serializable
data class UniqueSellingPoints(
    val header: String,
    val items: List<Item>
) {
    @Serializable
    data class Item(
        val title: String,
        val content: String? = null
    ) {
        /**
         * No-argument constructor sets placeholder title and content.
         */
        constructor() : this("Item title", "Item content")
    }
}
