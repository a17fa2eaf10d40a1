/*
 * Turns each view model event into one navigator call: close the screen, open a map at the event's
 * address and coordinates, or open the booking conversation by booking and conversation id.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class UrgentCareEffectCollector(
    val navigator: Navigator
) : FlowCollector<UrgentCareEditViewModel.Event> {
    override suspend fun emit(value: UrgentCareEditViewModel.Event) {
        when (value) {
            is UrgentCareEditViewModel.Event.Close -> navigator.close()

            is UrgentCareEditViewModel.Event.ShowOnMap -> {
                navigator.openMap(
                    value.address,
                    value.latitude,
                    value.longitude
                )
            }

            is UrgentCareEditViewModel.Event.OpenConversation -> {
                navigator.openBookingConversation(value.bookingId, value.conversationId)
            }
        }
    }
}
