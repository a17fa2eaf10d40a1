package unnamed

import java.time.ZonedDateTime

/**
 * The call status of a conversation; the store sets it as the conversation's call state.
 */
data class CallStatusMessage(
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    val status: CallState2,
) : Message2
