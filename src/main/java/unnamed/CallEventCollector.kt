/*
 * Forwards call navigation events to the navigator: a NavigateToCurrentCall event starts the call
 * for its conversation id, and any other event is ignored.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import unnamed.CallTopBarViewModel.NavigationEvent as CallEvent

internal class CallEventCollector(
    private val navigator: AppNavigator
) : FlowCollector<CallEvent> {
    override suspend fun emit(value: CallEvent) {
        if (value is CallEvent.NavigateToCurrentCall) {
            navigator.startCall(value.conversationId)
        }
    }
}
