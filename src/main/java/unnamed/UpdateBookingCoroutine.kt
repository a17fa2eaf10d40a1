/*
 * Moves the view model's booking to a new time while keeping its staffId, by calling the booking
 * service. On success it maps and applies the returned booking, then tracks a success event. On
 * failure it reports the error and tracks an edit-error event.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.booking.UpdateBookingRequest

class UpdateBookingCoroutine(
    private val viewModel: BookingViewModel,
    private val time: ZonedDateTime,
) {

    suspend fun run()
    {
        val repository = viewModel.repository
        val bookingModel = viewModel.booking
        val request = UpdateBookingRequest(time, bookingModel.staffId)

        when (
            val result = repository.service.updateBookingFromSlot(bookingModel.id, request)
        ) {
            is Result2.Success -> {
                val booking = with(BookingMappers) { result.data.toModel() }
                viewModel.applyUpdatedBooking(booking)
            }

            is Result2.Failure -> {
                viewModel.handleError(result.error)
                viewModel.analytics.track(
                    ChatTrackingEvent.BookingEditError(viewModel.conversationId())
                )
                // Returning here stops the success event from being tracked after a failure.
                return
            }

            else -> return
        }

        // This is reached only on Success; any other result type returns earlier without tracking.
        viewModel.analytics.track(
            ChatTrackingEvent.BookingEditSucceeded(viewModel.conversationId())
        )
    }

}
