/*
 * Reports a positive-rating click for the current conversation to carealot.
 */
package unnamed

internal suspend fun ChatV2ViewModel.positiveRatingPostAction() {
    carealot.dispatchEvent(ChatEvent.OnPositiveRatingClicked(conversationId))
}
