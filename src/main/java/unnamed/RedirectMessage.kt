/*
 * Chat message that carries a redirect URL and serves as both a Message2 and a ConversationItem.
 */
package unnamed

import java.time.ZonedDateTime

internal data class RedirectMessage(
    override val id: Int,
    val url: String,
    override val conversationId: String,
    override val createdBy: String,
    override val created: ZonedDateTime,
) : Message2, ConversationItem {
    /**
     * Only hashCode is overridden. The data-class equals still compares these same five fields, so
     * equal messages hash equal; only the field order differs from the constructor's.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + id
        result = 31 * result + created.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + createdBy.hashCode()
        return result
    }

    override fun toString(): String {
        return "RedirectMessage(url=$url, id=$id, created=$created, conversationId=$conversationId, createdBy=$createdBy)"
    }
}
