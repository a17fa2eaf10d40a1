package unnamed

import kotlinx.coroutines.flow.collectLatest

/**
 * The conversation as it changes, into the chat's queue controller, which keeps the queue card in
 * step with the conversation's queue info.
 */
internal class ChatFragmentCollectCoroutine(
    private val fragment: ChatFragment,
    private val viewModel: ChatViewModel,
) {
    suspend fun internalCollectLatest() {
        fragment.getKoin().get<ConversationRepository>()
            .observeConversation(viewModel.conversationId)
            .collectLatest { conversation -> viewModel.chatSession.updateWith(conversation) }
    }
}
