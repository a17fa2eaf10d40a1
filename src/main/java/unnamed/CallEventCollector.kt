package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.CallTopBarViewModel.CallEvent

internal class CallEventCollector(
    private val navigator: AppNavigator
) : FlowCollector<CallEvent> {
    override suspend fun emit(value: CallEvent) {
        // Only StartCall navigates. Every other event is ignored.
        if (value is CallEvent.StartCall) {
            navigator.startCall(value.callId)
        }
    }
}
