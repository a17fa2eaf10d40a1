package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards each view model event to the matching navigator call, in emission order.
 */
class CallTopBarEventCollector(private val navigator: CallNavigator) : FlowCollector<CallTopBarViewModel.Event> {
    override suspend fun emit(value: CallTopBarViewModel.Event) {
        when (value) {
            is CallTopBarViewModel.Event.StartCall -> navigator.startCall(value.data)
            is CallTopBarViewModel.Event.StartExternalCall -> navigator.startExternalCall(value.data)
        }
    }
}
