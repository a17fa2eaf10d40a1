package unnamed

/**
 * The conversation's messages into the chat's store: its history first, then each message as it
 * arrives (observeChat).
 */
internal class ChatMessageCollector(private val viewModel: ChatViewModel) {
    suspend fun collect() = observeChat(viewModel, viewModel.conversationId, isInitial = true)
}
