package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * Gives the customer metadata a new conversation in the given category is created with; null
 * means none. DoktorMetadataPlugin implements it.
 */
interface MetadataPlugin {
    suspend fun getCreateConversationMetadata(categoryId: Int): JsonObject?
}
