/*
 * Cancels the view model's current booking through its service. On success it applies the returned
 * booking, mapped to the model, and tracks a cancellation; on failure it hands the error to the
 * view model and tracks an edit error.
 */
package unnamed

class BookingCancelCoroutine(private val viewModel: BookingViewModel) {

    suspend fun run() {
        val result = viewModel.repository.service.cancelBooking(viewModel.booking.id)
        when (result) {
            is Result2.Success -> {

                viewModel.applyUpdatedBooking(with(BookingMappers) { result.value.toModel() })

                viewModel.analytics.track(ChatTrackingEvent.BookingCancelled(viewModel.conversationId()))
            }

            is Result2.Failure -> {
                viewModel.handleError(result.error)
                viewModel.analytics.track(ChatTrackingEvent.BookingEditError(viewModel.conversationId()))
            }
        }
    }
}
