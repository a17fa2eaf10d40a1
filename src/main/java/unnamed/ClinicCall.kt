/*
 * Snapshot of a call's state, conversation, missed-call flag and video states.
 */
package unnamed

data class ClinicCall(
    val callState: CallState,
    val conversationId: String?,
    val hasMissedCall: Boolean,
    val userVideoState: UserVideoState,
    val staffVideoState: ViewTrackingState,
)
