package unnamed

import java.time.ZonedDateTime

/**
 * A status change without content; the chat shows it as an empty system notice.
 */
data class EmptyStatusMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
) : Message2
