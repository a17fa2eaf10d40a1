/*
 * Enables chat by subscribing to the conversation's event stream, then enabling it in the
 * repository, and only after both suspending calls sets the ChatEnabled state.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal suspend fun ChatV2ViewModel.enableChat() {
    eventStreamRepo.subscribe(conversationId)
    chatRepository.enableChat(conversationId)
    filterState = BotState.ChatEnabled
}

/**
 * Does the same steps for a ChatViewModel as a lambda to launch in a coroutine scope.
 */
internal fun enableChatSuspendLambda(viewModel: ChatViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.eventStreamRepo.subscribe(viewModel.conversationId)
    viewModel.chatRepository.enableChat(viewModel.conversationId)
    viewModel.botState = BotState.ChatEnabled
}
