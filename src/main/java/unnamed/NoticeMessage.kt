package unnamed

import java.time.ZonedDateTime

/**
 * A notice in a conversation, carrying nothing beyond the fields every chat message has.
 */
data class NoticeMessage(
    override val id: Int,
    override val conversationId: String,
    override val createdBy: String,
    override val created: ZonedDateTime,
) : Message2
