package unnamed

import kotlinx.serialization.json.JsonObject

/**
 * The host app's queue settings, carried in CarealotConfig.
 */
interface QueueConfig {
    fun update(value: String)

    /**
     * Whether the queue card shows how many people wait, for a conversation with this metadata.
     */
    fun isEnabledFor(customerMetadata: JsonObject?): Boolean
}
