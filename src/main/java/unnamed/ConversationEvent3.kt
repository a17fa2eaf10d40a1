/*
 * Defines the closed set of events a conversation screen can emit: three signals with no data,
 * plus archive and cancel events carrying the conversation id and category id.
 */
package unnamed

sealed class ConversationEvent {
    data object NavigateBackClicked : ConversationEvent()
    data object Redirected : ConversationEvent()
    data object Error : ConversationEvent()
    data class ConversationArchived(
        val conversationId: String,
        val categoryId: Int
    ) : ConversationEvent()

    data class ConversationCancelled(
        val conversationId: String,
        val categoryId: Int
    ) : ConversationEvent()
}
