package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards the video widget's events to the navigator: the current call opens by its conversation id.
 */
class NavigatorEventCollector(private val navigator: AppNavigator) :
    FlowCollector<CallVideoWidgetViewModel.NavigationEvent> {

    override suspend fun emit(value: CallVideoWidgetViewModel.NavigationEvent) {
        when (value) {
            is CallVideoWidgetViewModel.NavigationEvent.NavigateToCurrentCall -> navigator.startCall(value.conversationId)
        }
    }
}
