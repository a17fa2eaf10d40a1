/*
 * A Message recording a call's new state, its reason, the assigned staff id and customer metadata,
 * with a duration settable afterwards; isNoAnswer flags idle-because-unanswered calls.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonObject

data class CallStateChangeMessage(
    val callState: CallState2,
    val reason: CallReason,
    val assignedStaffId: String?,
    val customerMetadata: JsonObject?,
    override val id: Int,
    override val created: ZonedDateTime,
    override val conversationId: String,
    override val createdBy: String,
    var callDurationInSeconds: Long? = null,
) : Message {
    fun isNoAnswer(): Boolean = callState == CallState2.Idle && reason == CallOutcome.NO_ANSWER
}
