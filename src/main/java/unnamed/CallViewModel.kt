/*
 * Runs a call screen. It reads the conversation id and the answer flag from saved state, follows
 * the call state machine's session flow into a connection state, and merges that with the timer,
 * media controls, loaded conversation, loading, hidden-video and sharing flows into one UI state
 * that Compose reads. Button presses go through onAction, which toggles media on the video
 * controller, records analytics, stores end-call details in preferences and ends the call on the
 * server. Starting or answering a call is deferred: a PendingAction is stored and a
 * permission-request navigation event is sent, so the screen runs the action only after
 * permissions are handled. Navigation and errors go out on conflated channels, so only the latest
 * unread event of each is kept.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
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
    internal val outgoingCallUseCase: OutgoingCallUseCase,
    internal val incomingCallUseCase: IncomingCallUseCase,
    internal val openTokRepository: DetailDefinition,
    internal val proximitySensorUseCase: CallDependencies,
    private val missedCallStorage: CallStatePrefs,
    internal val errorMessageFactory: ErrorMapper,
    internal val analytics: Analytics,
    private val uiStateMapper: UiStateMapper,
    private val carealotConfig: CarealotConfig,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * The conversation id must be in saved state; if it is missing, get returns null and the !!
     * throws while the view model is being built.
     */
    internal val conversationId: String = savedStateHandle.get<String>("conversation_id")!!
    /**
     * When true, an incoming call for this conversation is answered as soon as the session flow
     * reports it, through the same pending action the accept button uses.
     */
    internal val answerCall: Boolean = savedStateHandle.get<Boolean>("answer_call") ?: false

    /**
     * A conflated channel never suspends a sender, and a new event replaces an unread one. If two
     * events are sent before the screen collects, only the last arrives, and receiveAsFlow gives
     * each event to one collector only.
     */
    private val _navigation = Channel<NavigationEvent>(Channel.CONFLATED)
    val navigation = _navigation.receiveAsFlow()

    /**
     * Conflated like navigation, so an unread error is replaced by a newer one.
     */
    internal val mutableErrors = Channel<CommonDialogData>(Channel.CONFLATED)
    val errors = mutableErrors.receiveAsFlow()

    /**
     * Null until a session is known. It is set to OutgoingCall for calls started here, then
     * follows the state machine once this call has had a session.
     */
    internal val connectionState = MutableStateFlow<SessionState?>(null)
    internal val forceVideosHidden = MutableStateFlow(false)
    internal val isLoading = MutableStateFlow(false)
    /**
     * The call's conversation, which carries the staff member shown on the call screen.
     */
    internal val staffProfile = MutableStateFlow<Conversation?>(null)
    internal val isSharing = MutableStateFlow(false)

    /**
     * Starts from the no-argument constructor: speaker off, video and microphone disabled, and no
     * views.
     */
    internal val callUiState = MutableStateFlow(UiOpenTokState())

    /**
     * Null until the combine below maps its first value.
     */
    private val _state = mutableStateOf<CallUiState?>(null)
    val state get() = _state

    // Action for the call, set before navigating to the permission request.
    var pendingAction: PendingAction? = null

    init {
        // If the call was created by us, the initial state is Outgoing
        val isNewCall = savedStateHandle.get<Boolean>("is_new_call") ?: false
        if (isNewCall) {
            // Set before navigating to the permission request, so the call can start only once
            // permissions are handled. The order is timer, then the outgoing request.
            pendingAction = PendingAction {
                callTimer.start()
                viewModelScope.launch { StartOutgoingCallCoroutine(this@CallViewModel)() }
            }
            analytics.track(ChatTrackingEvent.CallStarted)
            navigate(NavigationEvent.NavigateToRequestPermissions)
            // Shows loading with the outgoing session until the state machine reports Connecting,
            // which clears isLoading.
            viewModelScope.launch {
                isLoading.value = true
                connectionState.value = SessionState.OutgoingCall
            }
        }
        // Before the call starts the state machine is idle, so an ended session counts only once
        // this call has had a session.
        var hadSession = false
        viewModelScope.launch {
            callStateUseCase
                .sessionFlow
                .filterNotNull()
                .collect { state ->
                    val session = state.session
                    // hadSession is captured by the collector, turns true on the first session
                    // that is not Ended, and then stays true. For Ended, Connected, Ended, the
                    // first Ended neither sets connectionState nor cancels the timer, while the
                    // last does both.
                    if (session != SessionState.Ended) hadSession = true
                    // Compared before connectionState is assigned, so it is false when the same
                    // session repeats and a repeated Connecting does not fetch credentials again.
                    val isNewSession = connectionState.value != session
                    if (hadSession) connectionState.value = session
                    // The call's time counts from its connection and stops when it ends.
                    if (session == SessionState.Connecting) {
                        isLoading.value = false
                        callTimer.start()
                        // Once connected, the call's video session is joined with the credentials the
                        // server gives for it.
                        if (isNewSession) viewModelScope.launch { connectVideo() }
                    }
                    if (hadSession && session == SessionState.Ended) callTimer.cancel()
                    // Only incoming calls for this screen's conversation go on. Any other session,
                    // or another conversation's call, stops here.
                    if (session !is SessionState.IncomingCall || state.conversationId != conversationId) {
                        return@collect
                    }
                    // With answerCall set, the answer is stored as the pending action and the
                    // permission screen is requested, as with the accept button.
                    if (answerCall) {
                        val sessionId = session.sessionId
                        pendingAction = PendingAction {
                            viewModelScope.launch { answerCallCoroutine(sessionId) }
                        }
                        analytics.track(ChatTrackingEvent.IncomingCallAnswered)
                        navigate(NavigationEvent.NavigateToRequestPermissions)
                    }
                }
        }

        // Both collectors run in viewModelScope, so they stop when the view model is cleared.
        viewModelScope.launch {
            OpenTokStateCollector(this@CallViewModel).collect()
        }
        viewModelScope.launch {
            CollectOpenTokStateCoroutine(this@CallViewModel).collectOpenTokState()
        }
        startLoading()

        viewModelScope.launch {
            // combine emits once every listed flow has emitted, then again on each change. Values
            // come back in list order, so each index in the casts below must match its flow's
            // place in the list.
            combine(
                listOf<Flow<Any?>>(
                    connectionState,
                    callTimer.state,
                    callUiState,
                    staffProfile,
                    isLoading,
                    forceVideosHidden,
                    isSharing,
                ),
            ) { values ->
                uiStateMapper.mapCallUiState(
                    session = values[0] as SessionState?,
                    elapsedSeconds = values[1] as Long,
                    openTokState = values[2] as UiOpenTokState,
                    remoteUser = values[3] as Conversation?,
                    isLoading = values[4] as Boolean,
                    forceVideosHidden = values[5] as Boolean,
                    isSharing = values[6] as Boolean,
                    showInitials = carealotConfig.isInitialsEnabled,
                )
            }.collect { data -> _state.value = data }
        }
    }

    /**
     * Sending on the conflated channel does not suspend. The launch only gives send a coroutine to
     * run in.
     */
    internal fun navigate(event: NavigationEvent) {
        viewModelScope.launch { _navigation.send(event) }
    }

    fun onAction(action: UiAction) {
        when (action) {
            is UiAction.ForceVideosToHide -> {
                // The local flag is set before the repository is told, so the UI state reflects
                // the choice without waiting for the repository.
                viewModelScope.launch {
                    forceVideosHidden.value = action.shouldForceHide
                    openTokRepository.setForceHideVideos(action.shouldForceHide)
                }
            }
            is UiAction.ButtonPressed -> when (action.type) {
                CallUiState.Button.ButtonType.MICROPHONE -> {
                    // The request is the inverse of what callUiState shows, and this method never
                    // writes callUiState itself. If the microphone shows Enabled, publishing is
                    // turned off and MicrophoneDisabled is tracked.
                    val enabled = callUiState.value.microphoneState == MicrophoneState.Enabled
                    openTokRepository.openTokController.setAudioPublishing(!enabled)
                    if (enabled) {
                        analytics.track(ChatTrackingEvent.MicrophoneDisabled)
                    } else analytics.track(ChatTrackingEvent.MicrophoneEnabled)
                }
                CallUiState.Button.ButtonType.SPEAKER -> {
                    val speakerState = callUiState.value.speakerState
                    // Speaker counts as on only in SpeakerMode with the flag set. In CameraMode,
                    // enabled is false, so a press asks for the speakerphone to be turned on.
                    val enabled = speakerState is SpeakerState.SpeakerMode && speakerState.isSpeakerEnabled
                    openTokRepository.openTokController.setSpeakerphone(!enabled)
                    if (enabled) {
                        analytics.track(ChatTrackingEvent.SpeakerDisabled)
                    } else analytics.track(ChatTrackingEvent.SpeakerEnabled)
                }
                CallUiState.Button.ButtonType.VIDEO -> {
                    // The when covers both sealed subclasses, so adding one will not compile until
                    // it is handled here.
                    val enabled = when (callUiState.value.videoButtonState) {
                        is VideoButtonState.Disabled -> false
                        is VideoButtonState.Enabled -> true
                    }
                    openTokRepository.openTokController.setVideoPublishing(!enabled)
                    if (enabled) {
                        analytics.track(ChatTrackingEvent.VideoDisabled)
                    } else analytics.track(ChatTrackingEvent.VideoEnabled)
                }
                CallUiState.Button.ButtonType.SWIPE -> {
                    openTokRepository.openTokController.switchCamera()
                    // Reads the camera side right after the switch request.
                    val swipeEvent = openTokRepository.state.value.event
                    if (swipeEvent is SwipeEvent.Front) {
                        analytics.track(ChatTrackingEvent.CameraFront)
                    } else if (swipeEvent is SwipeEvent.Back) {
                        analytics.track(ChatTrackingEvent.CameraBack)
                    }
                }
                CallUiState.Button.ButtonType.ACCEPT_INCOMING_CALL -> {
                    // Accepting needs the mapped UI state to hold an incoming session. Otherwise
                    // the press does nothing, and no action or navigation happens.
                    val state = _state.value?.session as? SessionState.IncomingCall ?: return
                    val sessionId = state.sessionId
                    pendingAction = PendingAction {
                        viewModelScope.launch { answerCallCoroutine(sessionId) }
                    }
                    analytics.track(ChatTrackingEvent.IncomingCallAnswered)
                    navigate(NavigationEvent.NavigateToRequestPermissions)
                }
                // The conversation id and reason are written in one edit before the server request
                // starts, so they are stored even if the request fails.
                CallUiState.Button.ButtonType.HANGUP -> {
                    analytics.track(ChatTrackingEvent.CallEnded)
                    missedCallStorage.preferences.edit {
                        putString("end_call_conversation_id", conversationId)
                        putString("end_call_reason", "hangup")
                    }
                    endCall(reason = "hangup")
                }
                // Besides the end-call pair, a second edit records this conversation as the last
                // one with no answer.
                CallUiState.Button.ButtonType.NO_ANSWER -> {
                    analytics.track(ChatTrackingEvent.CallEnded)
                    missedCallStorage.preferences.edit {
                        putString("end_call_conversation_id", conversationId)
                        putString("end_call_reason", "no_answer")
                    }
                    missedCallStorage.preferences.edit {
                        putString("last_no_answer_conversation_id", conversationId)
                    }
                    endCall(reason = "no_answer")
                }
                // Stores the same id and reason pair as a hangup, with the reason declined, before
                // the server request.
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
                    // flag it saw then.
                    val shouldForceHide = !forceVideosHidden.value
                    viewModelScope.launch {
                        forceVideosHidden.value = shouldForceHide
                        openTokRepository.setForceHideVideos(shouldForceHide)
                    }
                }
            }
        }
    }

    /**
     * The missed call and the pending end are cleared on success, or when the server answers that
     * the call is already gone (409). An error is sent to the error channel, and any other result
     * does neither.
     */
    internal fun endCall(reason: String) {
        viewModelScope.launch {
            val result = callRepository.callService.endCall(
                eConversationId = conversationId,
                reason = reason,
            )
            if (result is Result2.Success) {
                missedCallStorage.setMissedCall(null)
                missedCallStorage.setEndCall(null)
            } else if (result is Result2.Failure) {
                // A conflict means the call is already gone on the server side
                if ((result.error as? ServerError)?.statusCode == 409) {
                    missedCallStorage.setMissedCall(null)
                    missedCallStorage.setEndCall(null)
                }
                // Every failure is mapped and sent, including a 409 whose stored call data was
                // just cleared.
                mutableErrors.send(errorMessageFactory.map(result.error))
            }
            // The call resources are released whether ending the call succeeded or not.
            openTokRepository.release()
            // Runs after the video resources are released, on every path through this coroutine.
            callHelper.restoreState()
        }
    }

    /**
     * Fetches session credentials for this conversation and connects the video session with them.
     * A failure sends an error and returns; any other result that is not a success returns with no
     * error.
     */
    private suspend fun connectVideo() {
        val result = callRepository.callService.fetchSession(conversationId)
        if (result is Result2.Failure) mutableErrors.send(errorMessageFactory.map(result.error))
        val credentials = result as? Result2.Success ?: return
        with(credentials.value) { openTokRepository.openTokController.connectSession(sessionId, token, apiKey, proxy) }
    }

    /**
     * The hide and the navigation are both launched, so the navigation event does not wait for the
     * repository call to finish.
     */
    internal fun openEConversation() {
        // Hide the videos before leaving the call for the conversation.
        viewModelScope.launch {
            forceVideosHidden.value = true
            openTokRepository.setForceHideVideos(force = true)
        }
        navigate(NavigationEvent.OpenConversation(conversationId = conversationId))
    }

    /**
     * Sent on the navigation channel. The screen acts on NavigateToRequestPermissions by asking
     * for permissions and then running pendingAction.
     */
    sealed class NavigationEvent {
        data object NavigateToRequestPermissions : NavigationEvent()
        class OpenConversation(val conversationId: String) : NavigationEvent()
    }

    /**
     * Input from the screen to onAction: a button press by type, or an explicit choice to hide or
     * show videos.
     */
    sealed class UiAction {
        data class ButtonPressed(val type: CallUiState.Button.ButtonType) : UiAction()
        data class ForceVideosToHide(val shouldForceHide: Boolean) : UiAction()
    }

    /**
     * Loads the call's conversation, whose staff member the call screen shows.
     */
    internal fun startLoading() {
        // Runs in viewModelScope, so loading stops if the view model is cleared.
        viewModelScope.launch { CollectStaffProfileLambda(this@CallViewModel)() }
    }

    /**
     * A functional interface, so the lambdas above build it, and invoke lets a caller run it as
     * pendingAction().
     */
    fun interface PendingAction {
        operator fun invoke()
    }

    /**
     * The call screen's view of the session. Only IncomingCall carries data: the session id that
     * answering needs.
     */
    sealed class SessionState {
        data object Connecting : SessionState()
        data object Ended : SessionState()
        data object OutgoingCall : SessionState()
        data class IncomingCall(val sessionId: String) : SessionState()
    }

    /**
     * Media state for the controls. The no-argument constructor gives the starting value of
     * callUiState.
     */
    data class UiOpenTokState(
        val speakerState: SpeakerState,
        val videoState: VideoState,
        val microphoneState: MicrophoneState,
        val videoButtonState: VideoButtonState,
    ) {
        constructor() : this(
            speakerState = SpeakerState.SpeakerMode(isSpeakerEnabled = false),
            videoState = VideoState.Disabled,
            microphoneState = MicrophoneState.Disabled,
            videoButtonState = VideoButtonState.Disabled,
        )
    }

    /**
     * The speaker button reads isSpeakerEnabled only in SpeakerMode. CameraMode always counts as
     * speaker off.
     */
    sealed class SpeakerState {
        data class SpeakerMode(val isSpeakerEnabled: Boolean) : SpeakerState()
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
        /**
         * Both sides publish video, so the screen gets one view for each.
         */
        data class UserVideoAndStaffVideoEnabled(val userVideo: View, val staffVideo: View) : VideoState()
        data object Disabled : VideoState()
    }

    sealed class MicrophoneState {
        data object Enabled : MicrophoneState()
        data object Disabled : MicrophoneState()
    }

    /**
     * The video button's state, which the VIDEO toggle inverts.
     */
    sealed class VideoButtonState {
        data object Enabled : VideoButtonState()
        data object Disabled : VideoButtonState()
    }

}

/**
 * The call state machine's state as the call screen's session: an incoming call carries its video
 * session's id, a connected call is connecting its video, and idle means the call ended.
 */
private val CallStateMachine.CallStateEvent.session: CallViewModel.SessionState
    get() = when (val callState = state) {
        is CallState2.DeclinedState -> CallViewModel.SessionState.IncomingCall(callState.sessionId ?: "")
        is CallState2.NoAnswerState -> CallViewModel.SessionState.OutgoingCall
        is CallState2.Connected -> CallViewModel.SessionState.Connecting
        // Idle maps to Ended, which the collector ignores until this call has had another session.
        CallState2.Idle -> CallViewModel.SessionState.Ended
    }
