package unnamed

/**
 * Sends a conversation's rating and the comment on it (RateConversationUseCase,
 * FeedbackCommentUseCase), each result in the form its use case reads.
 */
class RatingRepository(private val ratingDataSource: RatingDataSource) {

    suspend fun submitRating(conversationId: String, rating: Int, isPositive: Boolean): Result3<Unit> =
        when (val result = ratingDataSource.submitRating(conversationId, rating, isPositive)) {
            is Result2.Success -> Result3.Success(Unit)
            is Result2.Failure -> Result3.Failure(result.error)
        }

    suspend fun submitComment(ratingId: String, rating: Int, comment: String): RequestResult =
        when (val result = ratingDataSource.submitComment(ratingId, rating, comment)) {
            is Result2.Success -> RequestResult.RequestResultSuccess
            is Result2.Failure -> RequestResult.RequestResultError(result.error)
        }
}
