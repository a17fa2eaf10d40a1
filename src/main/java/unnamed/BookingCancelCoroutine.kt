package unnamed

class BookingCancelCoroutine(private val viewModel: BookingViewModel) {

    suspend fun run() {
        val result = viewModel.repository.service.cancelBooking(viewModel.booking.id)
        // The updated booking is applied before the success event is emitted, and errors are
        // handled before the failure event.
        when (result) {
            is Result2.Success -> {

                viewModel.applyUpdatedBooking(BookingMappers.toModel(result.value))

                viewModel.events.emit(AnalyticsEvent.CancelSucceeded(viewModel.getBookingParams()))
            }

            is Result2.Failure -> {
                viewModel.handleError(result.error)
                viewModel.events.emit(AnalyticsEvent.CancelFailed(viewModel.getBookingParams()))
            }
        }
    }
}
