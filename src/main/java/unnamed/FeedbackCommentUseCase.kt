package unnamed

class FeedbackCommentUseCase(
    private val ratingRepository: RatingRepository,
    private val messageMapper: ChatMessageFactory
) {

    suspend fun execute(
        messages: MessageStore,
        rating: Int,
        comment: String,
        ratingId: String,
        category: String,
    ): UseCaseResult {
        // The rating message is stored locally before the network call, so it stays even when
        // submission fails.
        messages.addMessage(
            messageMapper.createRatingMessage(
                ratingId,
                category,
                null,
                RatingType.COMMENT,
                rating
            )
        )

        val parsedComment = comment.ifEmpty { " " } // An empty comment is sent as a single space

        return when (val result = ratingRepository.submitComment(ratingId, rating, parsedComment)) {
            is RequestResult.RequestResultError -> {
                val error = result.error
                // A SendFailure clears the local rating id and is reported as success; every other
                // error reaches the caller.
                if (error is SendFailure) {
                    messages.clearLocalRatingId(error.localId)

                    // Reported as success once the local rating id is cleared
                    UseCaseResult.Success
                } else {
                    UseCaseResult.Failure(error)
                }
            }

            is RequestResult.RequestResultSuccess -> UseCaseResult.Success
        }
    }
}

/** How a rating comment went: Failure carries the error of a send that failed. */
sealed class UseCaseResult {
    data object Success : UseCaseResult()
    data class Failure(val error: Throwable) : UseCaseResult()
}
