/*
 * Replaces the customer metadata of one cached conversation while holding the cache's lock, then
 * pushes a conversation change.
 */
package unnamed

import kotlinx.serialization.json.JsonObject

internal class UpdateCustomerMetaData(
    private val store: ReactiveStore,
    private val conversationId: String,
    private val metaData: JsonObject?
) {
    operator fun invoke() {
        synchronized(store.conversationCache) {
            val conversation = store.conversationCache.conversations[conversationId]
            // An unknown id stores nothing, but the change is still pushed, outside the lock.
            if (conversation != null) {
                store.conversationCache.conversations[conversationId] =
                    conversation.copy(customerMetadata = metaData)
            }
        }
        store.pushConversationChange()
    }
}
