/*
 * Collects call-state events from the use case and turns each one into updates on the view model:
 * analytics, connectionState, navigation, the call timer and error dialogs. collectCallState
 * suspends for as long as the flow keeps emitting.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CallStateCollector2(private val viewModel: CallViewModel) {
    suspend fun collectCallState() {
        viewModel.callStateUseCase.execute().collect { callState ->
            when (callState) {
                is CallStateEvent.Answered -> {
                    viewModel.analytics.screen(HomeSection.IncomingCallSection)
                    // When answerCall is set, the answer is kept as a pending event until
                    // permissions are granted, and the state returns to Idle instead of showing
                    // the incoming call.
                    if (viewModel.answerCall) {
                        viewModel.pendingEvent = CallViewModel.PendingEvent.AnswerCall(callState.sessionId)
                        viewModel.analytics.track(ChatTrackingEvent.CallStarted)
                        viewModel.navigate(CallViewModel.NavigationEvent.RequestPermissionsNavigation)
                        viewModel.connectionState.value = CallViewModel.SessionState.Idle
                        return@collect
                    }
                    viewModel.startLoading()
                    viewModel.connectionState.value = CallViewModel.SessionState.IncomingCallState(callState.sessionId)
                    return@collect
                }
                CallStateEvent.Dialing -> {
                    viewModel.analytics.screen(HomeSection.OutgoingCallSection)
                    viewModel.startLoading()
                    viewModel.connectionState.value = CallViewModel.SessionState.OutgoingCallState
                    return@collect
                }
                CallStateEvent.Ended -> {
                    viewModel.startLoading()
                    viewModel.connectionState.value = CallViewModel.SessionState.Idle
                    return@collect
                }
                CallStateEvent.Closed -> {
                    // The running timer is cancelled and cleared before the conversation opens, so
                    // a later Connected event starts a fresh one.
                    val timer = viewModel.callTimer.timer
                    if (timer != null) {
                        timer.cancel()
                    }
                    viewModel.callTimer.timer = null
                    viewModel.openConversation()
                    return@collect
                }
                is CallStateEvent.Failed -> {
                    val dialogData = viewModel.errorMessageFactory.map(callState.error)
                    viewModel.mutableErrors.send(dialogData)
                    return@collect
                }
                is CallStateEvent.Connected -> {
                    viewModel.startLoading()
                    // The timer is started from the event's timestamp before duration observation
                    // begins.
                    viewModel.callTimer.start(callState.timestamp)
                    // The observation is launched separately because it would otherwise suspend
                    // this collector and hold back later events.
                    viewModel.viewModelScope.launch { viewModel.observeCallDuration() }
                    return@collect
                }
            }
        }
    }

}
