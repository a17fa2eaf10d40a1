/*
 * An image in a conversation: a key and an aspect ratio, plus the shared message fields.
 */
package unnamed

import java.time.ZonedDateTime

data class ImageMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val key: String,
    val aspectRatio: Float
) : ConversationItem, Message2
