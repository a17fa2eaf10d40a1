/*
 * Value holder for one chat image in a conversation, with its creation time.
 */
package unnamed

import java.time.ZonedDateTime

data class ChatImageData(
    val key: String?,
    val conversationId: String,
    val path: String?,
    val downloadUrl: String?,
    val created: ZonedDateTime
)
