/*
 * Books the slot at the given time for the view model's parent, filter and conversation, then
 * reports the outcome. On success the new booking id goes to onBookingCreated; on failure the
 * error goes to handleError. Each path then sends its own analytics event for the conversation.
 */
package unnamed

import java.time.ZonedDateTime
import se.elnefen.carealot.internal.data.service.booking.BookingRequest

// Work of the coroutine started by BookingViewModel.createBooking
internal class CreateBookingCoroutine(
  private val viewModel: BookingViewModel,
  private val time: ZonedDateTime
) {

  suspend operator fun invoke() {
    val answer = viewModel.repository.service.createBookingFromSlot(
      viewModel.parentId(),
      BookingRequest(
        time,
        null,
        viewModel.filter(),
        viewModel.conversationId()
      )
    )

    // The success callback runs before the tracking event; an answer that is neither Success nor
    // Failure triggers no callback and no event.
    if (answer is Result2.Success) {
      val bookingId = answer.value.id
      viewModel.onBookingCreated(bookingId)
      viewModel.analytics.track(ChatTrackingEvent.BookingCreationSucceeded(viewModel.conversationId()))
    } else if (answer is Result2.Failure) {
      viewModel.handleError(answer.error)

      viewModel.analytics.track(ChatTrackingEvent.BookingCreateFailed(viewModel.conversationId()))
    }
  }
}
