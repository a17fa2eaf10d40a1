package unnamed

import kotlin.Unit

/**
 * Turns a booking tap into the view model's edit action.
 */
internal class ItemSelectHandler(
    private val handler: OverviewViewModel,
) : (DisplayItem.Booking) -> Unit {
    override fun invoke(item: DisplayItem.Booking) {
        handler.handleAction(DoktorOverviewViewModel.Action.BookingEditClicked(item))
    }
}
