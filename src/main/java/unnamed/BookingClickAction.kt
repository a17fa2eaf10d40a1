/*
 * Click callback that passes the message's booking to the holder's action handler.
 */
package unnamed

class BookingClickAction(
    private val bookingHolder: BookingHolder,
    private val viewModel: ChatMessageState,
): () -> Unit {
    override fun invoke() {
        val chatMessageActionHandler = bookingHolder.actionHandler
        // The state must be a BookingInfoModel, or this cast throws.
        val viewModel = viewModel as BookingInfoModel
        val booking = viewModel.booking
        chatMessageActionHandler.onBookingClicked(booking)
    }
}
