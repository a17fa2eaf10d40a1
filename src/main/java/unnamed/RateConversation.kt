/*
 * Submits the rating and thumbs flag for the view model's current conversation. A SendFailure is
 * shown in the chat items, any other error goes to setError, and success does nothing.
 */
package unnamed

internal class RateConversation(
    private val chatViewModel: ChatViewModel,
    private val rating: Int,
    private val thumbsUp: Boolean
) {
    suspend operator fun invoke() = chatViewModel.run {
        when (val result = rateConversationUseCase.ratingRepository.submit(
            conversationId = conversationId,
            rating = rating,
            thumbsUp = thumbsUp
        )) {
            is Result2.Failure ->
                when (result.error) {
                    is SendFailure -> chatItemCollection.showSendFailure(result.error.message)
                    else -> setError(result.error)
                }
            is Result2.Success -> Unit
        }.exhaustive
    }
}
