package unnamed

internal class OpenTokStateCollector(
    private val viewModel: CallViewModel
) {
    suspend fun collect() {
        // Runs until the repository state flow completes or the collecting coroutine is cancelled.
        // Each emission rebuilds the whole UI state.
        viewModel.openTokRepository.state.collect { state: DetailDefinition.State ->
            val speakerState = if (state.callKind is CallKind.Active)
                // During an active call the speaker control becomes a camera control, which is
                // true only for a Front event.
                CallViewModel.SpeakerState.Camera(state.event is SwipeEvent.Front)
            else CallViewModel.SpeakerState.SpeakerModeState(state.speaker.mode)

            val mic = if (state.mic.value) CallViewModel.MicrophoneState.EnabledMicrophoneState
            else CallViewModel.MicrophoneState.Muted

            val camera = when (state.callKind) {
                CallKind.Idle -> CallViewModel.VideoButtonState.Unavailable
                is CallKind.Active -> CallViewModel.VideoButtonState.EnabledVideoButtonState
            }
            // Branch order matters. Idle with tracking disabled falls through to the last branch,
            // which also starts loading.
            val videoState = when {
                state.callKind is CallKind.Idle && state.viewTracking is ViewTrackingState.Enabled ->
                    CallViewModel.VideoState.StaffVideoOnlyState(state.viewTracking.value)
                state.callKind is CallKind.Active && state.viewTracking is ViewTrackingState.Enabled ->
                    CallViewModel.VideoState.UserAndStaffVideoEnabledState(
                        state.callKind.userVideo,
                        state.viewTracking.value
                    )
                state.callKind is CallKind.Active && state.viewTracking is ViewTrackingState.Disabled -> {
                    viewModel.startLoading()
                    CallViewModel.VideoState.UserVideoOnlyState(state.callKind.userVideo)
                }
                else -> {
                    // Neither side has a video to show
                    viewModel.startLoading()
                    CallViewModel.VideoState.NoVideoState
                }
            }

            // This is published before the connection check, so an error state still reaches the
            // UI first.
            viewModel.callUiState.value = CallViewModel.OpenTokUiState(
                speaker = speakerState,
                video = videoState,
                microphone = mic,
                camera = camera,
            )

            when (val connectionState = state.connectionState) {
                is ConnectionState.ConnectionError -> {
                    // The call is ended before the error is reported, and the repository is closed
                    // last.
                    viewModel.endCall(endReason = "error")
                    viewModel.mutableErrors.send(
                        viewModel.errorMessageFactory.map(connectionState.throwable)
                    )
                    viewModel.openTokRepository.close()
                }

                is ConnectionState.Disconnected -> {
                    // Nothing here resets this flag, so videos stay hidden for later states.
                    viewModel.forceVideosHidden.value = true
                }
            }
        }
    }
}
