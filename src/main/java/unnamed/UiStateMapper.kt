package unnamed

/**
 * Builds the call screen's [CallUiState] from the call view model's flows: the session, the
 * elapsed call time, the video session's state, the staff member's conversation and the screen's
 * own flags.
 */
class UiStateMapper {

    fun mapCallUiState(
        session: CallViewModel.SessionState?,
        elapsedSeconds: Long,
        openTokState: CallViewModel.UiOpenTokState,
        remoteUser: Conversation?,
        isLoading: Boolean,
        forceVideosHidden: Boolean,
        isSharing: Boolean,
        showInitials: Boolean,
    ): CallUiState? {
        // Until the call has a session there is nothing to show.
        session ?: return null
        val profile = remoteUser?.staffProfile
        val staff = profile?.let {
            val names = it.displayName.trim().split(" ", limit = 2)
            CallUiState.Staff(
                imageUrl = it.avatarUrl,
                imageUri = remoteUser.categoryImageUri?.toString(),
                firstName = names.first(),
                lastName = names.getOrElse(1) { "" },
                name = it.displayName,
                title = it.title ?: "",
            )
        }

        // The elapsed time shows once the call is connected; before that, the session's status.
        val timer = if (session == CallViewModel.SessionState.Connecting && elapsedSeconds > 0) {
            CallUiState.Timer(
                text = "%02d:%02d".format(elapsedSeconds / 60, elapsedSeconds % 60),
                textRes = R.string.idle_call_status,
            )
        } else {
            CallUiState.Timer(
                text = null,
                textRes = when (session) {
                    is CallViewModel.SessionState.IncomingCall -> R.string.call_connecting_header_answer
                    CallViewModel.SessionState.OutgoingCall -> R.string.call_connecting_header_waiting
                    else -> R.string.idle_call_status
                },
            )
        }

        // An incoming call is picked up, an unanswered outgoing call is cancelled, any other call
        // is hung up.
        val actionButton = when (session) {
            is CallViewModel.SessionState.IncomingCall -> CallUiState.Button(
                type = CallUiState.Button.ButtonType.ACCEPT_INCOMING_CALL,
                labelRes = R.string.call_connecting_description_answer,
                iconRes = R.drawable.ic_pickup_call_without_border,
                testTag = "ANSWER_BUTTON",
                isSelected = false,
            )
            CallViewModel.SessionState.OutgoingCall -> CallUiState.Button(
                type = CallUiState.Button.ButtonType.NO_ANSWER,
                labelRes = R.string.call_connecting_description_hang_up,
                iconRes = R.drawable.ic_hang_up_call_without_border,
                testTag = "HANG_UP_BUTTON",
                isSelected = false,
            )
            else -> CallUiState.Button(
                type = CallUiState.Button.ButtonType.HANGUP,
                labelRes = R.string.call_connecting_description_hang_up,
                iconRes = R.drawable.ic_hang_up_call_without_border,
                testTag = "HANG_UP_BUTTON",
                isSelected = false,
            )
        }

        val videoState = openTokState.videoState
        val localVideo = when (videoState) {
            is CallViewModel.VideoState.UserVideoEnabledAndStaffVideoDisabled -> videoState.video
            is CallViewModel.VideoState.UserVideoAndStaffVideoEnabled -> videoState.userVideo
            else -> null
        }
        val remoteVideo = when (videoState) {
            is CallViewModel.VideoState.UserVideoDisabledAndStaffVideoEnabled -> videoState.video
            is CallViewModel.VideoState.UserVideoAndStaffVideoEnabled -> videoState.staffVideo
            else -> null
        }
        val speakerState = openTokState.speakerState

        // An incoming call's row holds its decline button. Otherwise, with local video the middle
        // button flips the camera, else it is the speaker toggle; for the microphone button,
        // selected means muted.
        val buttons = if (session is CallViewModel.SessionState.IncomingCall) listOf(
            CallUiState.Button(
                type = CallUiState.Button.ButtonType.DECLINE_INCOMING_CALL,
                labelRes = R.string.incoming_call_decline,
                iconRes = R.drawable.ic_hang_up_call_without_border,
                testTag = "DECLINE_BUTTON",
                isSelected = false,
            ),
        ) else listOf(
            CallUiState.Button(
                type = CallUiState.Button.ButtonType.MICROPHONE,
                labelRes = R.string.call_bar_mic_button_description,
                iconRes = R.drawable.call_bar_toggle_mic,
                testTag = "MICROPHONE_BUTTON",
                isSelected = openTokState.microphoneState == CallViewModel.MicrophoneState.Disabled,
            ),
            if (localVideo != null) {
                CallUiState.Button(
                    type = CallUiState.Button.ButtonType.SWIPE,
                    labelRes = R.string.call_bar_camera_button_description,
                    iconRes = R.drawable.call_bar_flip_camera,
                    testTag = "FLIP_CAMERA_BUTTON",
                    isSelected = speakerState is CallViewModel.SpeakerState.CameraMode && !speakerState.isFrontCamera,
                )
            } else {
                CallUiState.Button(
                    type = CallUiState.Button.ButtonType.SPEAKER,
                    labelRes = R.string.call_bar_speaker_button_description,
                    iconRes = R.drawable.call_bar_speaker_enabled,
                    testTag = "SPEAKER_BUTTON",
                    isSelected = speakerState is CallViewModel.SpeakerState.SpeakerMode && speakerState.isSpeakerEnabled,
                )
            },
            CallUiState.Button(
                type = CallUiState.Button.ButtonType.VIDEO,
                labelRes = R.string.call_bar_video_button_description,
                iconRes = R.drawable.call_bar_video_enabled,
                testTag = "VIDEO_BUTTON",
                isSelected = openTokState.videoButtonState == CallViewModel.VideoButtonState.Enabled,
            ),
        )

        return CallUiState(
            session = session,
            timer = timer,
            staff = staff,
            isAgoraReady = showInitials,
            bottomBar = CallUiState.BottomBar(
                buttons = buttons,
                // The toggles show in a connected call, not while it loads or the staff shares
                // their screen; an incoming call shows its decline button.
                showButtons = session == CallViewModel.SessionState.Connecting && !isLoading && !isSharing ||
                    session is CallViewModel.SessionState.IncomingCall,
                showActionButton = true,
                actionButton = actionButton,
            ),
            // Videos forced hidden (the screen paused or left for the conversation) withhold both
            // views.
            video = if (forceVideosHidden) {
                CallUiState.Video(remoteView = null, localView = null)
            } else {
                CallUiState.Video(remoteView = remoteVideo, localView = localVideo)
            },
        )
    }
}
