/*
 * Collects call top-bar navigation events and turns each NavigateToCurrentCall event into a
 * navigator call that starts the call for that event's conversation id.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CallTopBarEventCollector(private val navigator: AppNavigator) : FlowCollector<CallTopBarViewModel.NavigationEvent> {
    override suspend fun emit(value: CallTopBarViewModel.NavigationEvent) {
        when (value) {
            is CallTopBarViewModel.NavigationEvent.NavigateToCurrentCall -> navigator.startCall(value.conversationId)
        }
    }
}
