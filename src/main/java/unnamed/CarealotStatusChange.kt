/*
 * Records one status change within a conversation as a conversation event; the icon may be null.
 */
package unnamed

import java.time.ZonedDateTime

data class CarealotStatusChange(
    val id: Int,
    val created: ZonedDateTime,
    val conversationId: String,
    val createdBy: String,
    val statusText: String,
    val icon: Int?
) : ConversationEvent2
