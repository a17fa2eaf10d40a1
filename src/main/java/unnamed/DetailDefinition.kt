package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.inject

/**
 * The video-call repository that the call connection, the call services and the call screen share.
 * Written from its callers, with only the members they call: listeners of the call connection are
 * registered here ([addListener]) and dropped when the call is cleaned up ([clear]) or its session
 * is ended ([disconnect]).
 *
 * It holds the one [state] of the video session. The session's callbacks write it (the preview,
 * camera, microphone, audio route, remote video and connection callbacks below), the call screen
 * writes whether videos are forced hidden, and the call screen, the call session factory and the
 * call services read it. The session itself is reached through [openTokController].
 */
class DetailDefinition : KoinComponent {
    private val listeners = CopyOnWriteArrayList<DetailListener>()

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    val openTokController: CallSession by inject()

    data class State(
        val callKind: CallKind = CallKind.Idle,
        val event: SwipeEvent? = null,
        val speakerOn: Boolean = false,
        val micOn: Boolean = false,
        val viewTracking: ViewTrackingState = ViewTrackingState.Disabled,
        val connectionState: ConnectionState? = null,
        val forceVideoHidden: Boolean = false,
    )

    fun addListener(listener: DetailListener) {
        listeners.add(listener)
    }

    fun clear() {
        listeners.clear()
    }

    fun disconnect() {
        clear()
        release()
    }

    /**
     * Ends the session and puts the state back to its start, so the next call begins clean.
     */
    fun release() {
        openTokController.disconnectSession()
        mutableState.value = State()
    }

    fun setForceHideVideos(force: Boolean) {
        mutableState.update { it.copy(forceVideoHidden = force) }
    }

    fun onPreviewState(callKind: CallKind) {
        mutableState.update { it.copy(callKind = callKind) }
    }

    fun onCameraChanged(camera: SwipeEvent) {
        mutableState.update { it.copy(event = camera) }
    }

    fun onMicrophoneState(enabled: Boolean) {
        mutableState.update { it.copy(micOn = enabled) }
    }

    fun onRouteChanged(speakerOn: Boolean) {
        mutableState.update { it.copy(speakerOn = speakerOn) }
    }

    fun onRemoteVideoState(viewTracking: ViewTrackingState) {
        mutableState.update { it.copy(viewTracking = viewTracking) }
    }

    fun update(connectionState: ConnectionState) {
        mutableState.update { it.copy(connectionState = connectionState) }
    }

    /**
     * The remote stream is gone: its video is dropped, the local preview and settings stay.
     */
    fun reset() {
        mutableState.update { it.copy(viewTracking = ViewTrackingState.Disabled) }
    }
}
