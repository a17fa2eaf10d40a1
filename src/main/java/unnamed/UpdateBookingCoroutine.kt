package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.booking.UpdateBookingRequest

/**
 * Moves the current booking to time, keeping its resourceId. Success applies the returned booking
 * and tracks BookingUpdated.
 */
class UpdateBookingCoroutine(
    private val viewModel: BookingViewModel,
    private val time: ZonedDateTime,
) {

    suspend fun run()
    {
        val repository = viewModel.bookingRepository
        val bookingModel = viewModel.booking
        val request = UpdateBookingRequest(bookingModel.resourceId, time)

        when (
            val result = repository.service.updateBooking(bookingModel.id, request)
        ) {
            is Result2.Success -> {
                val booking = result.data.toModel()
                viewModel.applyBooking(booking)
            }

            is Result2.Failure -> {
                viewModel.setError(result.error)
                viewModel.analytics.track(
                    AnalyticsEvent.BookingUpdateFailed(
                        screen = viewModel.getScreenName(),
                    )
                )
                // Returning here means BookingUpdated is tracked only on success. Results other
                // than Success or Failure do nothing.
                return
            }

            else -> return
        }

        viewModel.analytics.track(
            AnalyticsEvent.BookingUpdated(
                screen = viewModel.getScreenName(),
            )
        )
    }

}
