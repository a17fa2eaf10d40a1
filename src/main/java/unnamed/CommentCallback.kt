/*
 * Turns a submitted comment string into a feedback event that carries the rating message's id.
 */
package unnamed

class CommentCallback(
    val onComment: (ChatEvent2) -> Unit,
    val idSource: ChatMessage.RatingMessage,
) : (String) -> Unit  {
    override fun invoke(comment: String) {
        onComment(ChatEvent2.FeedbackComment(
            ratingId = idSource.id,
            comment = comment,
        ))
    }
}
