package unnamed

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import com.opentok.android.OpentokError
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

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
class DetailDefinition : CallListener, KoinComponent {
    private val listeners = CopyOnWriteArrayList<DetailListener>()

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * The video session, with this repository as its listener from the first use on.
     */
    val openTokController: CallSession by lazy {
        get<CallSession>().also { it.setListener(this) }
    }

    data class State(
        @JvmField val callKind: CallKind = CallKind.Idle,
        val event: SwipeEvent? = null,
        val speakerOn: Boolean = false,
        val micOn: Boolean = false,
        @JvmField val viewTracking: ViewTrackingState = ViewTrackingState.Disabled,
        val connectionState: ConnectionState? = null,
        val remoteStream: SubscriberState = SubscriberState.Disconnected,
        val forceVideoHidden: Boolean = false,
        /**
         * The connected call's details: when its video session first connected, or null until then.
         */
        @JvmField val result: Result2<Long>? = null,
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

    override fun onPreviewState(callKind: CallKind) {
        mutableState.update { it.copy(callKind = callKind) }
    }

    override fun onCameraChanged(camera: SwipeEvent) {
        mutableState.update { it.copy(event = camera) }
    }

    override fun onMicrophoneState(enabled: Boolean) {
        mutableState.update { it.copy(micOn = enabled) }
    }

    override fun onRouteChanged(speakerOn: Boolean) {
        mutableState.update { it.copy(speakerOn = speakerOn) }
    }

    override fun onRemoteVideoState(viewTracking: ViewTrackingState) {
        mutableState.update { it.copy(viewTracking = viewTracking) }
    }

    override fun update(connectionState: ConnectionState) {
        mutableState.update {
            val connectedAt = if (connectionState == ConnectionState.Connected && it.result == null) Result2.Success(System.currentTimeMillis()) else it.result
            it.copy(connectionState = connectionState, result = connectedAt)
        }
    }

    /**
     * The remote stream is gone: its video is dropped, the local preview and settings stay.
     */
    override fun reset() {
        mutableState.update { it.copy(viewTracking = ViewTrackingState.Disabled) }
    }

    /**
     * An error of the session or of publishing ends the connection with that error.
     */
    override fun onError(error: OpentokError) {
        update(ConnectionState.ConnectionError(IllegalStateException(error.message)))
    }

    override fun onRemoteStreamState(subscriber: SubscriberState) {
        mutableState.update { it.copy(remoteStream = subscriber) }
    }
}
