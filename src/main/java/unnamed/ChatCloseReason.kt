package unnamed

/**
 * Why the chat asks its host to close it (ChatEvent.OnChatCloseRequested).
 */
sealed class ConversationEvent3 {

    data class ConversationCancelled(
        val conversationId: String,
        val conversationTitle: String?
    ) : ConversationEvent3()
}
