package unnamed

import java.time.ZonedDateTime

/**
 * Names the profile a conversation is held for; the store sets it on the conversation and keeps
 * no message for it.
 */
data class ProfileIdMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val profileId: String?,
) : Message2
