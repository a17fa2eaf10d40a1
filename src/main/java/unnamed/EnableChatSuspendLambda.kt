package unnamed

/**
 * Filter state becomes ChatEnabled only after both suspending calls return without throwing.
 */
internal suspend fun ChatV2ViewModel.enableChat() {
    eventStreamRepo.subscribe(conversationId)
    chatRepository.enableChat(conversationId)
    filterState = BotState.ChatEnabled
}
