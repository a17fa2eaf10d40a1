/*
 * When invoked, suspends while the repository marks all of the view model's conversation as read.
 */
package unnamed

class MarkAsReadContinuation(private val viewModel: ChatViewModel) {
    suspend operator fun invoke() {
        viewModel.chatRepository.markAllAsRead(viewModel.conversationId)
    }
}
