package unnamed

suspend fun ChatUiStateCoroutine(chatViewModel: ChatViewModel, chatView: ChatFragment) {
    // Runs until the collecting scope is cancelled; the event contents are never read.
    chatViewModel.sendEventsFlow.collect { event ->
        // clear the selected images whenever the flow emits
        if (chatView.selectedImages.isNotEmpty()) {
            chatView.showSelectedImages(emptyList())
        }
    }
}
