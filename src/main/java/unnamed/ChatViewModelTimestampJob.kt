/*
 * Sends the conversation's postpone time (null when absent) through the conversation API, then
 * clears the session's postponed times whether the call succeeds or fails.
 */
package unnamed

import java.time.ZonedDateTime

class ChatViewModelTimestampJob(
    private val owner: ChatViewModel, private val time: ZonedDateTime?
) {
    suspend fun invoke() {
        val viewModel = owner
        when (val result = viewModel.chatRepository.conversationApi.postponeConversation(viewModel.conversationId, time?.toString())) {
            is Result2.Success -> viewModel.chatSession.clearPostponedTimes()
            is Result2.Failure -> {
                viewModel.setError(result.error)
                viewModel.chatSession.clearPostponedTimes()
            }
        }
    }

}
