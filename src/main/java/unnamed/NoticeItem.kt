package unnamed

import java.time.ZonedDateTime

/**
 * A [NoticeMessage] as a chat row. The list has no holder of its own for it, so it takes the
 * default row type.
 */
data class NoticeItem(
    override val id: Int,
    override val conversationId: String,
    override val createdBy: String,
    override val created: ZonedDateTime,
) : ChatMessageState {
    override val viewType: Int
        get() = 0
}
