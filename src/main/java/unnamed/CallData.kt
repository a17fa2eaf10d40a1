/*
 * Carries the conversation a call is for and three call flags, two of them off by default.
 */
package unnamed

data class CallData(
    val conversationId: String,
    val newCall: Boolean,
    val answerCallImmediately: Boolean = false,
    val useCustomTheme: Boolean = false,
)
