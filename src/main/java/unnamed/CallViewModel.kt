package unnamed

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class CallViewModel(
    private val callRepository: CallRepository,
    internal val conversationRepository: ConversationRepository,
    internal val callStateUseCase: CallSessionFactory,
    private val callHelper: CallStateSynchronizer,
    internal val callTimer: CallTimer,
    private val outgoingCallUseCase: OutgoingCallUseCase,
    internal val incomingCallUseCase: IncomingCallUseCase,
    internal val openTokRepository: DetailDefinition,
    internal val proximitySensorUseCase: CallDependencies,
    private val missedCallStorage: CallStatePrefs,
    internal val errorMessageFactory: ErrorMapper,
    internal val analytics: Analytics,
    private val uiStateMapper: UiStateMapper,
    private val carealotConfig: CarealotConfig,
    savedStateHandle: SavedStateHandle,
) : CloseableViewModel() {

    /**
     * Required argument: `!!` throws a NullPointerException if "conversation_id" is missing, so
     * the screen cannot be built without it.
     */
    internal val conversationId: String = savedStateHandle.get<String>("conversation_id")!!
    /**
     * When absent, an incoming call is shown but not answered automatically.
     */
    internal val answerCall: Boolean = savedStateHandle.get<Boolean>("answer_call") ?: false

    /**
     * CONFLATED keeps only the newest undelivered event, so send never suspends and a newer event
     * replaces one not yet collected. receiveAsFlow hands each event to a single collector.
     */
    private val _navigation = Channel<NavigationEvent>(Channel.CONFLATED)
    val navigation = _navigation.receiveAsFlow()

    private val _errors = Channel<CommonDialogData>(Channel.CONFLATED)
    val errors = _errors.receiveAsFlow()

    /**
     * Null until a session state is known; the mapper receives it as a nullable session.
     */
    private val _connectionState = MutableStateFlow<SessionState?>(null)
    private val _callStatus = MutableStateFlow<CallStatus?>(null)
    private val _forceVideosHidden = MutableStateFlow(false)
    private val _isLoading = MutableStateFlow(false)
    private val _pendingRequest = MutableStateFlow<PendingRequestState?>(null)
    private val _isSharing = MutableStateFlow(false)

    private val _callUiState = MutableStateFlow(UiOpenTokState())

    private val _state = mutableStateOf<CallUiState?>(null)
    val state get() = _state

    // Action for the call, set before navigating to the permission request.
    lateinit var pendingAction: PendingAction

    init {
        // If the call was created by us, the initial state is Outgoing
        val isNewCall = savedStateHandle.get<Boolean>("is_new_call") ?: false
        if (isNewCall) {
            // Set before navigating to the permission request, so the call can start only once
            // permissions are handled. The order is synchronizer, then timer, then the outgoing
            // request.
            pendingAction = PendingAction {
                callHelper.start(callStateUseCase.sessionFlow)
                callTimer.start()
                outgoingCallUseCase.execute(conversationId)
            }
            analytics.track(ChatTrackingEvent.CallStarted)
            navigate(NavigationEvent.NavigateToRequestPermissions)
            // The outgoing screen shows loading right away, before any session arrives from the
            // flow.
            viewModelScope.launch {
                _isLoading.value = true
                _connectionState.value = SessionState.OutgoingCall
            }
        }
        else {
            viewModelScope.launch {
                callStateUseCase
                    .sessionFlow
                    .filterNotNull()
                    .collect { state ->
                        val session = state.session
                        // Only an incoming call for this conversation is handled; any other
                        // session or id is skipped.
                        if (session !is SessionState.IncomingCall || session.sessionId != conversationId) {
                            return@collect
                        }
                        if (answerCall) {
                            analytics.track(ChatTrackingEvent.IncomingCallAnswered)
                            navigate(NavigationEvent.NavigateToRequestPermissions)
                        }
                    }
            }
        }
        viewModelScope.launch {
            callStateUseCase
                .sessionFlow
                .filterNotNull()
                .collect { state ->
                    val session = state.session
                    if (session !is SessionState.IncomingCall || session.sessionId != conversationId) {
                        return@collect
                    }
                    if (answerCall) {
                        analytics.track(ChatTrackingEvent.IncomingCallAnswered)
                        navigate(NavigationEvent.NavigateToRequestPermissions)
                    }
                }
        }

        viewModelScope.launch {
            openTokRepository
                .stateHolder
                .stateFlow
                .collect { state ->
                    val openTokState = state as? DetailDefinition.Loaded ?: return@collect
                    // Videos are hidden if either the repository forces it or the user asked for
                    // it here.
                    val videosHidden = openTokState.forceVideoHidden || _forceVideosHidden.value
                    // While hidden, a stream that is not created yet gives Loading; once created
                    // it gives Hidden with the elapsed minutes, for example minutesSinceStart = 3.
                    val hiddenStatus = if (openTokState.mediaEvent !is MediaEvent.StreamCreated) {
                        CallStatus.Loading
                    } else {
                        CallStatus.Hidden(minutesSinceStart = openTokState.minutesSinceStart)
                    }
                    _callStatus.value = if (videosHidden) hiddenStatus else openTokState.mediaEvent.callStatus()
                    // Mapping always starts from the default state, so earlier speaker, microphone
                    // or video values are not carried into the result.
                    _callUiState.value = uiStateMapper.map(
                        state = UiOpenTokState(),
                        event = openTokState.mediaEvent,
                        force = videosHidden,
                    )
                }
        }

        viewModelScope.launch {
            combine(
                callStateUseCase.sessionFlow,
                openTokRepository.openTokState,
            ) { callData, openTokData ->
                CallUiState(
                    session = callData?.session,
                    publisherView = openTokData?.publisherView,
                    subscriberView = openTokData?.subscriberView,
                )
            }
                .collect { data -> _state.value = data }
        }

        viewModelScope.launch {
            // The index of each value below must match its position in this list: 0 is the
            // connection state and 6 is sharing. Reordering either side breaks the casts. All
            // inputs are StateFlows with initial values, so combine emits straight away.
            combine(
                listOf<Flow<Any?>>(
                    _connectionState,
                    _callStatus,
                    _callUiState,
                    _pendingRequest,
                    _isLoading,
                    _forceVideosHidden,
                    _isSharing,
                ),
            ) { values ->
                uiStateMapper.mapCallUiState(
                    session = values[0] as SessionState?,
                    callStatus = values[1] as CallStatus?,
                    openTokState = values[2] as UiOpenTokState,
                    pendingRequestState = values[3] as PendingRequestState?,
                    isLoading = values[4] as Boolean,
                    forceVideosHidden = values[5] as Boolean,
                    isSharing = values[6] as Boolean,
                )
            }.collect { data -> _state.value = data }
        }
    }

    /**
     * Launched so that non-suspending callers can send. With a conflated channel the send does not
     * wait for a collector.
     */
    internal fun navigate(event: NavigationEvent) {
        viewModelScope.launch { _navigation.send(event) }
    }

    fun onAction(action: UiAction) {
        when (action) {
            is UiAction.ForceVideosToHide -> {
                viewModelScope.launch {
                    _forceVideosHidden.value = action.shouldForceHide
                    openTokRepository.setForceHideVideos(action.shouldForceHide)
                }
            }
            is UiAction.ButtonPressed -> when (action.type) {
                CallUiState.Button.ButtonType.MICROPHONE -> {
                    // The button asks for the opposite of the current state, and analytics records
                    // the new state: pressing while enabled tracks MicrophoneDisabled.
                    val enabled = _callUiState.value.microphoneState == MicrophoneState.Enabled
                    openTokRepository.openTokController.setMicrophoneEnabled(!enabled)
                    if (enabled) {
                        analytics.track(ChatTrackingEvent.MicrophoneDisabled)
                    } else analytics.track(ChatTrackingEvent.MicrophoneEnabled)
                }
                CallUiState.Button.ButtonType.SPEAKER -> {
                    val speakerState = _callUiState.value.speakerState
                    // Camera mode counts as speaker off, so pressing the button then turns the
                    // speaker on.
                    val enabled = speakerState is SpeakerState.SpeakerMode && speakerState.isSpeakerEnabled
                    openTokRepository.openTokController.setSpeaker(!enabled)
                    if (enabled) {
                        analytics.track(ChatTrackingEvent.SpeakerDisabled)
                    } else analytics.track(ChatTrackingEvent.SpeakerEnabled)
                }
                CallUiState.Button.ButtonType.VIDEO -> {
                    val enabled = when (_callUiState.value.videoButtonState) {
                        is VideoButtonState.Disabled -> false
                        is VideoButtonState.Enabled -> true
                    }
                    openTokRepository.openTokController.setVideoEnabled(!enabled)
                    if (enabled) {
                        analytics.track(ChatTrackingEvent.VideoDisabled)
                    } else analytics.track(ChatTrackingEvent.VideoEnabled)
                }
                CallUiState.Button.ButtonType.SWIPE -> {
                    openTokRepository.openTokController.switchCamera()
                    // Reads the camera side right after the switch request and expects the holder
                    // to be Loaded; any other state makes this cast throw ClassCastException.
                    val swipeEvent = (openTokRepository.stateHolder.stateFlow.value as DetailDefinition.Loaded).swipeEvent
                    if (swipeEvent is SwipeEvent.Front) {
                        analytics.track(ChatTrackingEvent.CameraFront)
                    } else if (swipeEvent is SwipeEvent.Back) {
                        analytics.track(ChatTrackingEvent.CameraBack)
                    }
                }
                CallUiState.Button.ButtonType.ACCEPT_INCOMING_CALL -> {
                    // Does nothing unless the current session is an incoming call. The accepted id
                    // comes from that session, not from the navigation argument.
                    val state = _state.value?.session as? SessionState.IncomingCall ?: return
                    val sessionId = state.sessionId
                    pendingAction = PendingAction {
                        incomingCallUseCase.execute(conversationId = sessionId)
                    }
                    analytics.track(ChatTrackingEvent.IncomingCallAnswered)
                    navigate(NavigationEvent.NavigateToRequestPermissions)
                }
                CallUiState.Button.ButtonType.HANGUP -> {
                    analytics.track(ChatTrackingEvent.CallEnded)
                    // The end reason is stored before the end request is sent, so it is kept even
                    // if the request fails.
                    missedCallStorage.preferences.edit {
                        putString("end_call_conversation_id", conversationId)
                        putString("end_call_reason", "hangup")
                    }
                    endCall(reason = "hangup")
                }
                CallUiState.Button.ButtonType.NO_ANSWER -> {
                    analytics.track(ChatTrackingEvent.CallEnded)
                    missedCallStorage.preferences.edit {
                        putString("end_call_conversation_id", conversationId)
                        putString("end_call_reason", "no_answer")
                    }
                    // No answer also records this conversation as the last unanswered one, in a
                    // separate edit.
                    missedCallStorage.preferences.edit {
                        putString("last_no_answer_conversation_id", conversationId)
                    }
                    endCall(reason = "no_answer")
                }
                CallUiState.Button.ButtonType.DECLINE_INCOMING_CALL -> {
                    analytics.track(ChatTrackingEvent.CallDeclined)
                    missedCallStorage.preferences.edit {
                        putString("end_call_conversation_id", conversationId)
                        putString("end_call_reason", "declined")
                    }
                    endCall(reason = "declined")
                }
                CallUiState.Button.ButtonType.OPEN_E_CONVERSATION -> openEConversation()
                CallUiState.Button.ButtonType.SHOW_USER_VIDEO -> {
                    // The new value is read when the button is pressed, so each press flips the
                    // current setting.
                    val shouldForceHide = !_forceVideosHidden.value
                    viewModelScope.launch {
                        _forceVideosHidden.value = shouldForceHide
                        openTokRepository.setForceHideVideos(shouldForceHide)
                    }
                }
            }
        }
    }

    /**
     * The missed call is cleared only on success. An error is sent to the error channel, and any
     * other result does neither.
     */
    internal fun endCall(reason: String) {
        viewModelScope.launch {
            val result = callRepository.callService.endCall(
                eConversationId = conversationId,
                reason = reason,
            )
            if (result is Result2.Success) {
                missedCallStorage.setMissedCall(null)
            } else if (result is Result2.Failure) {
                _errors.send(errorMessageFactory.map(result.error))
            }
            // The call resources are released whether ending the call succeeded or not.
            openTokRepository.release()
            callHelper.release()
        }
    }

    internal fun openEConversation() {
        // Hide the videos before leaving the call for the conversation.
        viewModelScope.launch {
            _forceVideosHidden.value = true
            openTokRepository.setForceHideVideos(force = true)
        }
        navigate(NavigationEvent.OpenConversation(conversationId = conversationId))
    }

    sealed class NavigationEvent {
        data object NavigateToRequestPermissions : NavigationEvent()
        class OpenConversation(val conversationId: String) : NavigationEvent()
    }

    sealed class UiAction {
        data class ButtonPressed(val type: CallUiState.Button.ButtonType) : UiAction()
        data class ForceVideosToHide(val shouldForceHide: Boolean) : UiAction()
    }

    sealed class SessionState {
        data object Connecting : SessionState()
        data object OutgoingCall : SessionState()
        data class IncomingCall(val sessionId: String) : SessionState()
    }

    data class UiOpenTokState(
        val speakerState: SpeakerState,
        val videoState: VideoState,
        val microphoneState: MicrophoneState,
        val videoButtonState: VideoButtonState,
    ) {
        /**
         * Default state: speaker mode with the speaker off, with video, microphone and the video
         * button all disabled.
         */
        constructor() : this(
            speakerState = SpeakerState.SpeakerMode(isSpeakerEnabled = false),
            videoState = VideoState.Disabled,
            microphoneState = MicrophoneState.Disabled,
            videoButtonState = VideoButtonState.Disabled,
        )
    }

    sealed class SpeakerState {
        data class SpeakerMode(val isSpeakerEnabled: Boolean) : SpeakerState()
        /**
         * In camera mode, the speaker toggle treats the speaker as off.
         */
        data class CameraMode(val isFrontCamera: Boolean) : SpeakerState()
    }

    sealed class VideoState {
        /**
         * Staff video is turned on.
         * User video is turned off.
         */
        data class UserVideoDisabledAndStaffVideoEnabled(val video: View) : VideoState()
        /**
         * Staff video is turned off.
         * User video is turned on.
         */
        data class UserVideoEnabledAndStaffVideoDisabled(val video: View) : VideoState()
        data class UserVideoAndStaffVideoEnabled(val userVideo: View, val staffVideo: View) : VideoState()
        data object Disabled : VideoState()
    }

    sealed class MicrophoneState {
        data object Enabled : MicrophoneState()
        data object Disabled : MicrophoneState()
    }

    sealed class VideoButtonState {
        data object Enabled : VideoButtonState()
        data object Disabled : VideoButtonState()
    }

}
