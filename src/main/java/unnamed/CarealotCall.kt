package unnamed

/**
 * The current call as the chat SDK reports it: its state and the conversation it belongs to.
 */
data class CarealotCall(
    val callState: CarealotCallState,
    val conversationId: String?,
)
