package unnamed

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart

/**
 * Staff typing in this conversation as the chat's typing row: hidden at start, then shown and
 * hidden as the typing events come and run out.
 */
internal class ChatTypingCollector(
    private val fragment: ChatFragment,
    private val viewModel: ChatViewModel,
) {
    suspend fun collectLatestWithStart() {
        fragment.getKoin().get<IsTypingRepository>()
            .observe(viewModel.conversationId)
            .onStart { emit(false) }
            .collectLatest { typing -> viewModel.messages.setPlaceholderFlag(typing) }
    }
}
