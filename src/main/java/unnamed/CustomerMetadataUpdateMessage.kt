/*
 * Carries a conversation's customer metadata as a timestamped item labelled "System" and tagged
 * with the conversation id. Equality and hashing cover only the metadata and the id, so two
 * messages created at different instants still compare equal.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonObject

class CustomerMetadataUpdateMessage(
    val customerMetaData: JsonObject?,
    val conversationId: String
) : Timestamped {
    /**
     * Captured once at construction, so getTimestamp returns the same instant on every call.
     */
    private val timestamp: ZonedDateTime = ZonedDateTime.now()
    override fun getTimestamp(): ZonedDateTime = timestamp
    override fun getLabel(): String = "System"
    override fun getTag(): String = conversationId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomerMetadataUpdateMessage) return false

        if (customerMetaData != other.customerMetaData) return false
        if (conversationId != other.conversationId) return false
        return true
    }

    override fun hashCode(): Int {
        // Null metadata hashes as 0, which fits equals, where two null metadata values compare
        // equal.
        var result = customerMetaData?.hashCode() ?: 0
        result = 31 * result + conversationId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomerMetadataUpdateMessage(customerMetaData=$customerMetaData, conversationId=$conversationId)"
    }
}
