/*
 * Turns each state emitted by the view model's repository into a fresh UI state and reacts to
 * connection problems. collect() suspends for as long as the state flow keeps emitting. Each
 * emission rebuilds callUiState from the speaker, microphone, video-button and video choices, then
 * checks the connection state. A connection error ends the call, sends a mapped error and releases
 * the repository. A disconnect sets forceVideosHidden.
 */
package unnamed

internal class OpenTokStateCollector(
    private val viewModel: CallViewModel
) {
    suspend fun collect() {
        viewModel.openTokRepository.state.collect { state: DetailDefinition.State ->
            val speakerState = if (state.callKind is CallKind.Active)
                // An active call shows camera mode, front only when the event is SwipeEvent.Front;
                // otherwise speaker mode follows speakerOn.
                CallViewModel.SpeakerState.CameraMode(state.event is SwipeEvent.Front)
            else CallViewModel.SpeakerState.SpeakerMode(state.speakerOn)

            val mic = if (state.micOn) CallViewModel.MicrophoneState.Enabled
            else CallViewModel.MicrophoneState.Disabled

            val camera = when (state.callKind) {
                CallKind.Idle -> CallViewModel.VideoButtonState.Disabled
                is CallKind.Active -> CallViewModel.VideoButtonState.Enabled
            }
            // Branches are tried in order, and else catches an idle call without enabled view
            // tracking. Both branches lacking staff video call startLoading again on every such
            // emission.
            val videoState = when {
                state.callKind is CallKind.Idle && state.viewTracking is ViewTrackingState.Enabled ->
                    CallViewModel.VideoState.UserVideoDisabledAndStaffVideoEnabled(state.viewTracking.view)
                state.callKind is CallKind.Active && state.viewTracking is ViewTrackingState.Enabled ->
                    CallViewModel.VideoState.UserVideoAndStaffVideoEnabled(
                        state.callKind.userVideo,
                        state.viewTracking.view
                    )
                state.callKind is CallKind.Active && state.viewTracking is ViewTrackingState.Disabled -> {
                    viewModel.startLoading()
                    CallViewModel.VideoState.UserVideoEnabledAndStaffVideoDisabled(state.callKind.userVideo)
                }
                else -> {
                    // Neither side has a video to show
                    viewModel.startLoading()
                    CallViewModel.VideoState.Disabled
                }
            }

            viewModel.callUiState.value = CallViewModel.UiOpenTokState(
                speakerState = speakerState,
                videoState = videoState,
                microphoneState = mic,
                videoButtonState = camera,
            )

            // Any other connection state only updates the UI.
            when (val connectionState = state.connectionState) {
                is ConnectionState.ConnectionError -> {
                    viewModel.endCall(reason = "error")
                    viewModel.mutableErrors.send(
                        viewModel.errorMessageFactory.map(connectionState.throwable)
                    )
                    viewModel.openTokRepository.release()
                }

                is ConnectionState.Disconnected -> {
                    viewModel.forceVideosHidden.value = true
                }
            }
        }
    }
}
