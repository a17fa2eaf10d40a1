package unnamed

import java.time.ZonedDateTime

/**
 * The profile picked in answer to the profile input parentId, as a chat row. Like the other
 * replies it takes its input's row type (13).
 */
data class ProfileReplyItem(
    override val id: Int,
    override val parentId: Int,
    override val conversationId: String,
    override val createdBy: String,
    val profileId: String,
    val profileName: String,
    override val created: ZonedDateTime,
) : ChatMessageState, ChatItem {
    override val viewType: Int
        get() = 13
}
