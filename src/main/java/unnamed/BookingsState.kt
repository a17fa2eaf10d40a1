/*
 * Holds the state for a bookings screen: whether loading is shown, a title and the bookings.
 */
package unnamed

data class BookingsState(
    val showLoadingIndicator: Boolean,
    val bookingsTitle: UiText,
    val bookings: List<UiBooking>,
) {
    /**
     * Replaces the generated data-class text so the output is labelled State.
     */
    override fun toString(): String =
        "State(showLoadingIndicator=$showLoadingIndicator, bookingsTitle=$bookingsTitle, bookings=$bookings)"
}
