/*
 * Forwards each selected booking item to the view model as a BookingEditClicked action.
 */
package unnamed

import kotlin.Unit

internal class ItemSelectHandler(
    private val handler: OverviewViewModel,
) : (DisplayItem.BookingItem) -> Unit {
    override fun invoke(item: DisplayItem.BookingItem) {
        handler.handleAction(DoktorOverviewViewModel.Action.BookingEditClicked(item))
    }
}
