/*
 * A (String) -> Unit that first passes each comment on, then reports a CommentSubmitted tracking
 * event.
 */
package unnamed

class CommentActionHandler(
    private val onComment: (String) -> Unit,
    private val onAction: (action: ChatTrackingEvent) -> Unit
) : (String) -> Unit {
    override fun invoke(comment: String) {
        onComment.invoke(comment)
        onAction.invoke(ChatTrackingEvent.CommentSubmitted)
    }
}
