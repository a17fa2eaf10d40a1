/*
 * Starts the chat view model on the given conversation and passes along the view model's own
 * isNewConversation flag.
 */
package unnamed

internal class ChatInitializer(
    private val chatViewModel: ChatV2ViewModel,
    private val conversation: Conversation
) {
    suspend fun initialize() {
        chatViewModel.initWithConversation(conversation, chatViewModel.isNewConversation)
    }

}
