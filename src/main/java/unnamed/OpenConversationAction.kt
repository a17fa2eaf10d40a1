package unnamed

import androidx.lifecycle.viewModelScope
import java.io.IOException
import kotlinx.coroutines.launch
import unnamed.ConversationViewModel.ChatNavigationEvent

@Suppress("FunctionNaming")
internal fun OpenConversationAction(viewModel: ChatViewModel): () -> Unit = {
    val conversationViewModel = viewModel.chatViewModel
    val conversationId = viewModel.conversationId
    with(conversationViewModel) {
        // Branch order matters. Missing connectivity is reported as an IOException before any call
        // state is checked.
        when {
            networkConnectivityChecker.status() == ConnectivityStatus.NotConnected -> {
                handleError(IOException())
            }
            // The start runs in viewModelScope, so it is cancelled together with the view model.
            callStateMachine.isCallActive() && callStateMachine.currentState.callRepository != conversationId -> {
                // A call is active for another conversation than this one.
                viewModelScope.launch { startConversation() }
            }
            else -> {
                // Logged only on the navigating branch, not on the error or start branches.
                analytics.log(ChatTrackingEvent.OpenConversation)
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
