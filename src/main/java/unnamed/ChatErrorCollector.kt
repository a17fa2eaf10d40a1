package unnamed

/**
 * The errors of loading the conversation's messages, each as the error dialog whose positive
 * button fetches the messages again.
 */
internal class ChatErrorCollector(
    private val fragment: ChatFragment,
    private val viewModel: ChatViewModel,
) {
    suspend fun collect() {
        viewModel.loadErrors.collect { error -> fragment.showError(error, ChatFragment.DIALOG_FETCH_MESSAGES) }
    }
}
