package unnamed

import java.time.ZonedDateTime

/**
 * A chat message without content.
 */
data class EmptyMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
) : Message2
