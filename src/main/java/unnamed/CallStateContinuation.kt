/*
 * Builds one CallUiState from a positional array of combined call values, writes it to UI_STATE,
 * and then emits Unit to the collector. Each index of values must hold the type its cast expects.
 * A wrong type throws ClassCastException, and so does a null at index 2, 4, 5 or 6. The state is
 * assembled in steps: the call bar, the status text, the end-call button, the toggle buttons and
 * the video views. It is then compared with the previous UI_STATE, which can drop the local video
 * view for one update.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun CallViewModel.updateUiState(collector: FlowCollector<Unit>, values: Array<Any?>) {
    // Index order is session state, error, OpenTok UI state, remote conversation, screen share,
    // connecting, and backgrounded.
    val sessionState = values[0] as CallViewModel.SessionState?
    val callError = values[1] as String?
    val openTokUiState = values[2] as CallViewModel.UiOpenTokState
    val remoteUser = values[3] as Conversation?
    val hasRemoteScreenShare = values[4] as Boolean
    val isConnecting = values[5] as Boolean
    val hasBeenBackgrounded = values[6] as Boolean
    val useProfileImageCard = config.useProfileImageCard

    val profile = remoteUser?.staffProfile
    // The bar needs both the conversation and its staff profile. If either is missing, the bar has
    // no images and empty text.
    val callBarState = if (remoteUser != null && profile != null) {
        // The default icon is used only when the profile image card is enabled, the profile has no
        // image URL, and the assignment state is STAFF.
        CallUiState.CallBarState(
            profileImageUrl = profile.imageUrl,
            pictureUrl = remoteUser.pictureUri?.toString(),
            initials = profile.initials,
            title = profile.name,
            subTitle = profile.title ?: "",
            shouldUseDefaultUserIcon = useProfileImageCard && profile.imageUrl == null && profile.assignmentState == AssignmentState.STAFF
        )
    } else {
        CallUiState.CallBarState(
            profileImageUrl = null,
            pictureUrl = null,
            initials = "",
            title = "",
            subTitle = "",
            shouldUseDefaultUserIcon = false,
        )
    }

    // A null session counts as Idle. Any error is passed along next to the status text, whatever
    // the session state.
    val timeText = when (sessionState) {
        CallViewModel.SessionState.Idle, null -> R.string.idle_call_status
        is CallViewModel.SessionState.IncomingCallState -> R.string.call_connecting_header_answer
        CallViewModel.SessionState.OutgoingCallState -> R.string.call_connecting_header_waiting
    }.let { textRes ->
        CallUiState.TimeText(
            error = callError,
            textRes = textRes,
        )
    }

    // Any error sends control to the final branch. For example, an incoming call with an error
    // gets HANG_UP, not PICK_UP.
    val button = if (sessionState is CallViewModel.SessionState.IncomingCallState && callError == null) {
        CallUiState.ControlButton(
            type = CallUiState.ControlButton.Action.PICK_UP,
            isActive = false,
            contentDescriptionStringId = R.string.call_connecting_description_answer,
            drawable = R.drawable.ic_pickup_call_without_border,
            testTag = "ANSWER_BUTTON",
        )
    } else if (sessionState is CallViewModel.SessionState.OutgoingCallState && callError == null) {
        // An outgoing call with no error gets CANCEL_CALL. It shares HANG_UP's icon and test tag
        // but reports a different action.
        CallUiState.ControlButton(
            type = CallUiState.ControlButton.Action.CANCEL_CALL,
            isActive = false,
            contentDescriptionStringId = R.string.call_connecting_description_hang_up,
            drawable = R.drawable.ic_hang_up_call_without_border,
            testTag = "HANG_UP_BUTTON",
        )
    } else {
        CallUiState.ControlButton(
            type = CallUiState.ControlButton.Action.HANG_UP,
            isActive = false,
            contentDescriptionStringId = R.string.call_connecting_description_hang_up,
            drawable = R.drawable.ic_hang_up_call_without_border,
            testTag = "HANG_UP_BUTTON",
        )
    }

    // This value is true when muted, so an active MICROPHONE button means the microphone is off.
    val microphoneState = openTokUiState.microphoneState == CallViewModel.MicrophoneState.Muted
    val deviceState = openTokUiState.deviceState
    val speakerOn = deviceState is CallViewModel.DeviceState.Speaker && deviceState.isOn
    val cameraOn = deviceState is CallViewModel.DeviceState.Camera && deviceState.isOn
    val videoState = openTokUiState.videoSource

    // Only a local stream counts as video. A Remote-only source gives false, so the row shows the
    // speaker toggle and an inactive video button.
    val hasVideo = videoState is CallViewModel.VideoSource.Local || videoState is CallViewModel.VideoSource.LocalAndRemote
    // There are always three toggles: the microphone, then either flip camera or speaker, then
    // video.
    val toggleButtons = arrayListOf(
        CallUiState.ControlButton(
            type = CallUiState.ControlButton.Action.MICROPHONE,
            isActive = microphoneState,
            contentDescriptionStringId = R.string.call_bar_mic_button_description,
            drawable = R.drawable.call_bar_toggle_mic,
            testTag = "MICROPHONE_BUTTON",
        ),
        if (hasVideo) {
            // isActive is the inverse of cameraOn, so it is true unless the device state is a
            // Camera that is on.
            CallUiState.ControlButton(
                type = CallUiState.ControlButton.Action.FLIP_CAMERA,
                isActive = !cameraOn,
                contentDescriptionStringId = R.string.call_bar_camera_button_description,
                drawable = R.drawable.call_bar_flip_camera,
                testTag = "FLIP_CAMERA_BUTTON",
            )
        } else {
            CallUiState.ControlButton(
                type = CallUiState.ControlButton.Action.SPEAKER,
                isActive = speakerOn,
                contentDescriptionStringId = R.string.call_bar_speaker_button_description,
                drawable = R.drawable.call_bar_speaker_enabled,
                testTag = "SPEAKER_BUTTON",
            )
        },
        CallUiState.ControlButton(
            type = CallUiState.ControlButton.Action.VIDEO,
            isActive = hasVideo,
            contentDescriptionStringId = R.string.call_bar_video_button_description,
            drawable = R.drawable.call_bar_video_enabled,
            testTag = "VIDEO_BUTTON",
        ),
    )

    val controlsBar = CallUiState.Controls(
        buttons = toggleButtons,

        connecting = isConnecting,

        endCallButton = button,

        screenShareControls = hasRemoteScreenShare,
    )

    // After backgrounding, both video views are dropped, whatever the current source holds.
    val videoSources = if (hasBeenBackgrounded) {
        CallUiState.VideoState(remoteVideo = null, localVideo = null)
    } else {
        val sourceRemote = when (videoState) {
            is CallViewModel.VideoSource.Remote -> videoState.view
            is CallViewModel.VideoSource.LocalAndRemote -> videoState.remoteView
            else -> null
        }

        val sourceLocal = when (videoState) {
            is CallViewModel.VideoSource.Local -> videoState.view
            is CallViewModel.VideoSource.LocalAndRemote -> videoState.localView
            else -> null
        }

        CallUiState.VideoState(
            remoteVideo = sourceRemote,
            localVideo = sourceLocal,
        )
    }

    val newCallState = CallUiState(
        callState = sessionState,
        callBarState = callBarState,
        timeText = timeText,
        controlsState = controlsBar,
        videoState = videoSources,
        showProfileImage = useProfileImageCard,
    )

    // The previous value has to be read before UI_STATE is overwritten, because the check below
    // compares against it.
    val oldState = UI_STATE.value
    val oldVideoSources = oldState?.videoState?.remoteVideo

    // This is true only on the first update where a remote view appears while a local view also
    // exists. For example, the old remote is null and the new source is LocalAndRemote: that
    // update goes out without the local view. On the next call the old remote is no longer null,
    // so the local view is kept.
    val shouldUseNewState = videoSources.remoteVideo != null && oldVideoSources == null && videoSources.localVideo != null

    UI_STATE.value = if (shouldUseNewState) {
        newCallState.copy(
            videoState = CallUiState.VideoState(
                remoteVideo = videoSources.remoteVideo,
                localVideo = null, // drop local video view
            ),
        )
    } else {
        newCallState
    }
    // The emit runs after UI_STATE is written, so collectors woken by it read the new state.
    collector.emit(Unit)
}
