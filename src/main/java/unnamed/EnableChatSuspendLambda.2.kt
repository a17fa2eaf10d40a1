package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Bot state becomes ChatEnabled only if both calls return without throwing.
 */
internal fun enableChatSuspendLambda(viewModel: ChatViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.eventStreamRepo.subscribe(viewModel.conversationId)
    viewModel.chatRepository.enableChat(viewModel.conversationId)
    viewModel.botState = BotState.ChatEnabled
}
