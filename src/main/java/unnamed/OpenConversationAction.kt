package unnamed

import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
internal fun OpenConversationAction(viewModel: ChatViewModel): () -> Unit = {
    val conversationViewModel = viewModel
    val conversationId = viewModel.conversationId
    with(conversationViewModel) {
        // Branch order matters. Missing connectivity is reported as an IOException before any call
        // state is checked.
        when {
            networkConnectivityChecker.connectivityStatus() == ConnectivityStatus.NotConnected -> {
                setError(IOException())
            }
            // The end runs in viewModelScope, so it is cancelled together with the view model.
            callStateMachine.isCallActive() && callStateMachine.currentState.conversationId != conversationId -> {
                // A call is active for another conversation than this one: it is ended first.
                viewModelScope.launch { callStateMachine.endCall() }
            }
            else -> {
                // Logged only on the navigating branch, not on the error or end-call branches.
                analytics.track(ChatTrackingEvent.OpenConversation)
                if (callStateMachine.isCallActive()) {
                    // If the call is currently active, go straight to conversation info.
                    navigate(ChatNavigationEvent.NavigateToConversationInfo(conversationId))
                } else {
                    // Else go to the full detail if there's no call active.
                    navigate(ChatNavigationEvent.NavigateToConversationDetail(conversationId))
                }
            }
        }
    }
}
