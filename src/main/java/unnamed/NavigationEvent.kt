/*
 * Closed set of navigation targets, so a when over NavigationEvent can cover every case without an
 * else branch.
 */
package unnamed

/**
 * Navigation events.
 */
sealed class NavigationEvent {
    /**
     * isNew defaults to false when not given.
     */
    data class NavigateToChat(
        val conversationId: String,
        val isNew: Boolean = false
    ) : NavigationEvent()

    data class NavigateToEditBooking(
        val bookingId: String,
        val conversationId: String
    ) : NavigationEvent()

    data class NavigateToTakeCareDetail(
        val bookingId: String
    ) : NavigationEvent()

    data object NavigateBack : NavigationEvent()
}
