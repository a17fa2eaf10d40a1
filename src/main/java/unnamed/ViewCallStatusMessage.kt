/*
 * Chat message that records a call status change: state, reason, optional staff ID and duration,
 * plus the conversation metadata. id simply returns viewId, and the active flag from BaseMessage
 * is stored in the mutable dateShown. equals and hashCode include dateShown, so calling setActive
 * changes a message's equality and hash. Such a message can then be lost from hashed collections
 * it is already in.
 */
package unnamed

import java.time.ZonedDateTime

class ViewCallStatusMessage(
    val callState: CallState2,
    val callStateChangeReason: CallStateChangeReason,
    val assignedStaffId: String?,
    val callDurationSeconds: Long?,
    val viewId: Int,
    override val conversationId: String,
    override val created: ZonedDateTime,
    override val createdBy: String,
    override val viewType: Int
) : BaseMessage() {
    /**
     * Exposes viewId as the BaseMessage id, so both always agree.
     */
    override val id get() = viewId
    override fun setActive(active: Boolean) {
        dateShown = active
    }

    /**
     * Starts false for every new message and is changed only through setActive or direct
     * assignment.
     */
    var dateShown: Boolean = false
    override fun isActive() = dateShown
    /**
     * Compares all constructor fields and dateShown; two messages with the same viewId but
     * different states or shown flags are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewCallStatusMessage) return false
        if (callState != other.callState) return false
        if (callStateChangeReason != other.callStateChangeReason) return false
        if (assignedStaffId != other.assignedStaffId) return false
        if (callDurationSeconds != other.callDurationSeconds) return false
        if (viewId != other.viewId) return false
        if (conversationId != other.conversationId) return false
        if (created != other.created) return false
        if (createdBy != other.createdBy) return false
        if (dateShown != other.dateShown) return false
        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = callState.hashCode()
        result = 31 * result + callStateChangeReason.hashCode()
        result = 31 * result + (assignedStaffId?.hashCode() ?: 0)
        result = 31 * result + (callDurationSeconds?.hashCode() ?: 0)
        result = 31 * result + viewId
        result = 31 * result + conversationId.hashCode()
        result = 31 * result + created.hashCode()
        result = 31 * result + createdBy.hashCode()
        result = 31 * result + dateShown.hashCode()
        result = 31 * result + viewType.hashCode()
        return result
    }

    /**
     * Prints viewId under the label id and dateShown under isDateShown.
     */
    override fun toString(): String {
        return "ViewCallStatusMessage(" +
            "callState=$callState, " +
            "callStateChangeReason=$callStateChangeReason, " +
            "assignedStaffId=$assignedStaffId, " +
            "callDurationSeconds=$callDurationSeconds, " +
            "id=$viewId, " +
            "conversationId=$conversationId, " +
            "created=$created, " +
            "createdBy=$createdBy, " +
            "isDateShown=$dateShown, " +
            "viewType=$viewType" +
            ")"
    }
}
