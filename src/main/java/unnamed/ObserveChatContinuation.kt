package unnamed

import kotlinx.coroutines.flow.catch

/**
 * A flow error records the error and marks chat data unloaded. Collection then stops.
 */
suspend fun observeChat(chatViewModel: ChatViewModel, card: String, isInitial: Boolean) {
    val repo = chatViewModel.chatRepository

    repo.observeMessages(card, isInitial)
        .catch { e ->
            chatViewModel.setError(e)
            chatViewModel.chatDataLoaded = false
        }
        .collect(ObserveChatCollector(chatViewModel))
}
