package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.models.chat.QueueInfoInput

/**
 * A message of a conversation as the SDK hands it to the app (text, choice input, status change,
 * loading indicator, state change, and the numeric, assignment and queue events below).
 */
interface ConversationEvent2 {

    data class Numeric(
        val id: Int,
        val value: Int,
        val conversationId: String,
        val createdBy: String,
        val text: String,
        val created: ZonedDateTime,
    ) : ConversationEvent2

    data class Assignment(
        val id: Int,
        val created: ZonedDateTime,
        val conversationId: String,
        val createdBy: String,
        val assignedStaffId: String?,
        val assignedTo: AssignmentState,
        val queueName: String?,
        val postponedUntil: ZonedDateTime?,
    ) : ConversationEvent2

    data class Queue(
        val created: ZonedDateTime,
        val conversationId: String,
        val createdBy: String,
        val queue: QueueInfoInput,
    ) : ConversationEvent2
}
