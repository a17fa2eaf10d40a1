package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The body of the rating row (view type 5, ComposeViewHolder7): the rating dialog in the state of
 * the row's RatingWidgetModel. The thumbs and the comment go to the row listener, its events to
 * the holder's Analytics. The message must be a RatingWidgetModel, or the cast throws.
 */
internal class ComposeViewContent(
    private val message: ChatMessageState,
    private val holder: ComposeViewHolder7,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last pass: skip the group if the composer allows it
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val model = message as RatingWidgetModel
        val row: @Composable () -> Unit = {
            RatingDialog(
                ratingState = model.resolveState(),
                // The rating given here failed to reach the server.
                isSuccess = model.rating?.sendingFailed != true,
                clickOnPositiveButton = { holder.listener.onRatingClicked(model, true) },
                clickOnNegativeButton = { holder.listener.onRatingClicked(model, false) },
                sendFeedbackMessage = { holder.listener.onFeedbackComment(model, it) },
                analyticsListener = { holder.analytics.track(it) },
            )
        }
        @Suppress("UNCHECKED_CAST")
        (row as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
