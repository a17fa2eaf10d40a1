package unnamed

/**
 * Why a call in a conversation ended, kept until it has been reported.
 */
data class CallEndEvent(
    val conversationId: String,
    val reason: String,
)
