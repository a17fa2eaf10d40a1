/*
 * Serializable wrapper that keeps conversation category settings under the JSON key
 * conversation_meta_init and uses default settings when that key is missing.
 */
package se.elnefen.premium.service

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class CategoryMetadata(
    @SerialName("conversation_meta_init")
    val conversationCategoryMetadata: ConversationCategoryMetadata = ConversationCategoryMetadata()
)
