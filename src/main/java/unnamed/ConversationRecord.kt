package unnamed

import java.time.ZonedDateTime

/**
 * Implements Message2, and all four values are fixed at construction.
 */
class ConversationRecord(
    /** Entry ID */
    override val id: Int,

    /** Conversation ID */
    override val conversationId: String,

    /** Creator of the entry */
    override val createdBy: String,

    /** Creation timestamp */
    override val created: ZonedDateTime
) : Message2
