package unnamed

/**
 * What a call starts with: the conversation, and whether the camera is on and the microphone off.
 */
data class CallData2(
    val videoOn: Boolean,
    val micOff: Boolean,
    val conversationId: String,
)
