package unnamed

import java.time.ZonedDateTime

/**
 * A message that replies to a parent message id on behalf of a named profile.
 */
data class ProfileReplyMessage(
    override val id: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    val parentId: Int,
    val profileId: String,
    val profileName: String,
) : Message2, ConversationItem
