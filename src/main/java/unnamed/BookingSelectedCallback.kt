/*
 * Forwards each chosen booking to the view model as a BookingSelected action.
 */
package unnamed

import kotlin.Unit

class BookingSelectedCallback(private val viewModel: BookingViewModel) : Function1<BookingUiModel.Booking, Unit> {
    override fun invoke(booking: BookingUiModel.Booking) =
        viewModel.onAction(BookingViewModel.Action.BookingSelected(booking))
}
