/*
 * Maps each navigation event from a flow onto the matching AppNavigator2 call, so view-model
 * events can be collected straight into navigation.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class NavigationCollector(private val navigator: AppNavigator2) : FlowCollector<NavigationEvent> {
    override suspend fun emit(value: NavigationEvent) {
        // NavigateBack calls popAll, not a single pop.
        when (value) {
            is NavigationEvent.NavigateBack -> navigator.popAll()
            is NavigationEvent.NavigateToChat -> navigator.openDirectConversation(value.conversationId, value.isNew)
            is NavigationEvent.NavigateToEditBooking -> navigator.openBookingConversation(value.bookingId, value.conversationId)
            is NavigationEvent.NavigateToTakeCareDetail -> navigator.openBookingDetails(value.bookingId)
        }
    }
}
