/*
 * Holds a message of an unrecognized kind, keeping its raw data, title and text, and stamps it
 * with the moment the object is built.
 */
package unnamed

import java.time.ZonedDateTime

class UnknownMessage(
    val data: Map<String, String>?,
    val title: String?,
    val message: String?,
) : Timestamped {
    /**
     * Reading created here works because the getter runs only after construction has initialised
     * every property.
     */
    override fun getTimestamp(): ZonedDateTime = created
    val created: ZonedDateTime = ZonedDateTime.now()
    /**
     * conversationId and createdBy are fixed for every instance, so the tag and label never vary
     * between messages.
     */
    override fun getTag(): String = conversationId
    override fun getLabel(): String = createdBy
    val conversationId: String = ""
    val createdBy: String = ""
    /**
     * created is compared as well, so two messages built from identical data at different moments
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnknownMessage) return false

        if (created != other.created) return false
        if (conversationId != other.conversationId) return false
        if (createdBy != other.createdBy) return false
        if (title != other.title) return false
        if (message != other.message) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals, combined with the usual multiply-by-31 scheme. A null
        // title, message or data adds 0.
        var result = created.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "UnknownMessage(created=$created, conversationId=$conversationId, createdBy=$createdBy, title=$title, message=$message, data=$data)"
    }
}
