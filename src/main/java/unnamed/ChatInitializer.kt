package unnamed

class ChatInitializer(
    private val chatViewModel: ChatV2ViewModel,
    private val conversation: Conversation
) {
    suspend fun initialize() {
        // isNewConversation is read from the view model at the moment of the call.
        chatViewModel.botSession.initWithConversation(conversation, chatViewModel.isNewConversation)
    }

}
