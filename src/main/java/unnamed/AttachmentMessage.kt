/*
 * Describes one attachment posted in a conversation, carrying its storage key, MIME type and file
 * name, so it can be handled both as a Message2 and as a ConversationItem.
 */
package unnamed

import java.time.ZonedDateTime

internal data class AttachmentMessage(
    override val id: Int,
    override val conversationId: String,
    override val createdBy: String,
    val key: String,
    val mimeType: String,
    val fileName: String,
    override val created: ZonedDateTime,
) : Message2, ConversationItem {
    // hashCode and toString use the order id, created, conversationId, ... rather than the constructor order.
    override fun hashCode(): Int {
        // Every constructor property feeds the hash, so it stays consistent with the generated
        // equals, which compares the same seven values.
        var result = id.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + mimeType.hashCode()
        result = 31 * result + fileName.hashCode()
        return result
    }

    override fun toString(): String =
        "AttachmentMessage(id=$id, created=$created, conversationId=$conversationId, createdBy=$createdBy, " +
            "key=$key, mimeType=$mimeType, fileName=$fileName)"
}
