package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards view model events to the navigator. StartCall opens the call by id.
 */
class NavigatorEventCollector(private val navigator: Navigator) :
    FlowCollector<CallViewModel.Event> {

    override suspend fun emit(value: CallViewModel.Event) {
        when (value) {
            is CallViewModel.Event.StartCall -> navigator.startCall(value.callId)
        }
    }
}
