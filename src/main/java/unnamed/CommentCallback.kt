package unnamed

class CommentCallback(
    val onComment: (ChatEvent) -> Unit,
    val idSource: RatingMessage,
) : (String) -> Unit  {
    /**
     * The id is read from idSource on each call, not at construction.
     */
    override fun invoke(comment: String) {
        onComment(ChatEvent.FeedbackComment(
            id = idSource.id,
            comment = comment,
        ))
    }
}
