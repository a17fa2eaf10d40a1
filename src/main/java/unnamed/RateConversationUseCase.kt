/*
 * Rates a conversation: it tracks a positive or negative rating event and adds a local rating
 * message to the store. Then it submits the rating and maps the repository result to a RateResult.
 */
package unnamed

class RateConversationUseCase(
    private val ratingRepository: RatingRepository,
    private val messageMapper: ChatMessageFactory,
    private val analytics: Analytics,
) {

    suspend fun execute(
        messages: MessageStore,
        rating: Int,
        isPositive: Boolean,
        conversationId: String,
        chatTransactionId: String,
    ): RateResult {
        analytics.track(if (isPositive) ChatTrackingEvent.RatingPositive else ChatTrackingEvent.RatingNegative)
        // The local message is added before the network call, so it stays in the store whatever
        // the submission returns.
        messages.addLocalRating(messageMapper.createRatingMessage(conversationId, chatTransactionId, isPositive, MessageType.RATING, rating))

        return when (val result = ratingRepository.submitRating(conversationId, rating, isPositive)) {
            is Result3.Failure -> {
                // A SendFailure clears the local rating id it carries and still counts as success.
                // Any other error is returned as Failure.
                when (val sendFailure = result.error) {
                    is SendFailure -> {
                        messages.clearLocalRatingId(sendFailure.localId)
                        RateResult.Success
                    }

                    else -> RateResult.Failure(sendFailure)
                }
            }

            is Result3.Success -> RateResult.Success
        }
    }

}

/** How a rating went: Failure carries the error of a send that failed. */
sealed class RateResult {
    data object Success : RateResult()
    data class Failure(val error: Throwable) : RateResult()
}
