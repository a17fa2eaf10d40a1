/*
 * Sealed set of chat link targets; two carry a conversation id, one carries nothing.
 */
package unnamed

sealed class ChatLink {
    data class ChatMessageLink(val conversationId: String) : ChatLink()
    data object BookingPolicyLink : ChatLink()
    data class ActionButtonLink(val conversationId: String) : ChatLink()
}
