/*
 * A message with title, body and uri that records its creation time when constructed and reports
 * an empty conversationId and createdBy through getTag and getLabel.
 */
package unnamed

import java.time.ZonedDateTime

internal class WebViewMessage(
    val title: String?,
    val body: String?,
    val uri: String?
) : Timestamped {

    /**
     * Read once at construction, so two messages with the same title, body and uri built at
     * different instants are not equal.
     */
    val created: ZonedDateTime = ZonedDateTime.now()
    val conversationId = ""
    val createdBy = ""

    override fun getTimestamp(): ZonedDateTime = throw NullPointerException()

    override fun getLabel(): String = createdBy

    override fun getTag(): String = conversationId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewMessage) return false

        if (created != other.created) return false
        if (conversationId != other.conversationId) return false
        if (createdBy != other.createdBy) return false
        if (title != other.title) return false
        if (body != other.body) return false
        if (uri != other.uri) return false

        return true
    }

    /**
     * Hashes the same six values equals compares, with multiplier 31 and 0 for a null string.
     */
    override fun hashCode(): Int {
        var result = created.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (uri?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "WebViewMessage(created=$created, conversationId=$conversationId, createdBy=$createdBy, " +
                "title=$title, body=$body, uri=$uri)"
}
