package unnamed

/**
 * A cancelled conversation, as the chat screen hands it on when it finishes.
 */
sealed class ConversationEvent3 {

    data class ConversationCancelled(
        val conversationId: String,
        val conversationTitle: String?
    ) : ConversationEvent3()
}
