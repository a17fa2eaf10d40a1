package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.models.ConversationMetadata

/**
 * The conversation's metadata as the socket reports it ("metadata"). Not a chat message: the store
 * keeps no row for it and only hands it on to its event stream.
 */
data class MetadataMessage(
    val metadata: ConversationMetadata,
    val id: Int,
    val created: ZonedDateTime,
    val conversationId: String,
    val createdBy: String,
) : Timestamped {
    override fun getLabel(): String = createdBy

    override fun getTimestamp(): ZonedDateTime = created

    override fun getTag(): String = conversationId
}
