package unnamed

import kotlinx.coroutines.flow.catch

/**
 * A flow error is reported as a load error (shown with a retry) and marks chat data unloaded.
 * Collection then stops.
 */
suspend fun observeChat(chatViewModel: ChatViewModel, card: String, isInitial: Boolean) {
    val repo = chatViewModel.chatRepository

    repo.observeMessages(card, isInitial)
        .catch { e ->
            chatViewModel.setLoadError(e)
            chatViewModel.isChatLoaded = false
        }
        .collect(ObserveChatCollector(chatViewModel))
}
