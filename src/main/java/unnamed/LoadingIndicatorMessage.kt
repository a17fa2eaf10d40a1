/*
 * Holds the identity fields of a loading-indicator conversation event; toString prints a fixed
 * label differing from the class name.
 */
package unnamed

import java.time.ZonedDateTime

data class LoadingIndicatorMessage(
    val id: Int,
    val created: ZonedDateTime,
    val conversationId: String,
    val createdBy: String,
) : ConversationEvent2 {
    override fun toString(): String =
        "CarealotLoadingIndicatorMessage(id=$id, created=$created, conversationId=$conversationId, createdBy=$createdBy)"
}
