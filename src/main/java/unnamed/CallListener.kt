package unnamed

import com.opentok.android.OpentokError

/**
 * What the video session ([CallSession]) reports while a call runs: the local preview, the camera
 * in use, the microphone, the audio route, the connection, errors and the remote stream and its
 * video. The call repository ([DetailDefinition]) listens and keeps them as its state.
 */
interface CallListener {
    fun onPreviewState(callKind: CallKind)

    fun onCameraChanged(camera: SwipeEvent)

    fun onMicrophoneState(enabled: Boolean)

    fun onRouteChanged(speakerOn: Boolean)

    fun update(connectionState: ConnectionState)

    fun reset()

    fun onError(error: OpentokError)

    fun onRemoteVideoState(viewTracking: ViewTrackingState)

    fun onRemoteStreamState(subscriber: SubscriberState)
}
