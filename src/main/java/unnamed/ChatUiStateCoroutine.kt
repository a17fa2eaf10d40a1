package unnamed

suspend fun ChatUiStateCoroutine(chatViewModel: ChatViewModel, chatView: ChatView) {
    // Runs until the collecting scope is cancelled; the event contents are never read.
    chatViewModel.sendEventsFlow.collect { event ->
        // clear the selected images whenever the flow emits
        if (chatView.selectedImageMsg.isNotEmpty()) {
            chatView.showSelectedImages(emptyList())
        }
    }
}
