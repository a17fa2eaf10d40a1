/*
 * Selector function that maps a UiBooking to its bookingId.
 */
package unnamed

object ItemCodeSelector : (UiBooking) -> Any? {
    override fun invoke(item: UiBooking): Any? {
        return item.bookingId
    }
}
