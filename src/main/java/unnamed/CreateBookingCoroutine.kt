package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.booking.BookingRequest

// Work of the coroutine started by BookingViewModel.createBooking
internal class CreateBookingCoroutine(
  private val viewModel: BookingViewModel,
  private val time: ZonedDateTime
) {

  suspend operator fun invoke() {
    val answer = viewModel.repository.createBooking(
      viewModel.clinicId,
      BookingRequest(
        null,
        viewModel.dateInput.value,
        viewModel.currentClinicId(),
        time
      )
    )

    // Each outcome first updates the view model, then sends a matching analytics event.
    if (answer is Result2.Success) {
      val bookingId = answer.value.id
      viewModel.onBookingCreated(bookingId)
      viewModel.effects.send(AnalyticsEvent.BookingCreated(viewModel.currentClinicId()))
    } else if (answer is Result2.Failure) {
      viewModel.handleError(answer.error)

      viewModel.effects.send(AnalyticsEvent.BookingFailed(viewModel.currentClinicId()))
    }
  }
}
