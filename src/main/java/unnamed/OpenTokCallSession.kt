/*
 * Wraps an OpenTok video session behind the CallSession interface and forwards SDK callbacks to
 * one CallListener. connectSession builds and connects the session and records front and back
 * camera positions. onConnected then creates and publishes a local publisher with video off, and
 * onStreamReceived hands each remote stream to SubscribeRunnable on a new thread. The paused flag
 * and sessionJob together let a pause, which is delayed by 500 ms, be cancelled by a quick resume.
 * Audio routing is set in two places: the telecom connection, cast to ConnectionAdapter, and the
 * OpenTok audio device.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.telecom.CallAudioState
import android.util.Log
import com.opentok.android.AudioDeviceManager
import com.opentok.android.BaseAudioDevice
import com.opentok.android.BaseAudioDevice.OutputMode
import com.opentok.android.OpentokError
import com.opentok.android.Publisher
import com.opentok.android.Publisher.CameraListener
import com.opentok.android.PublisherKit
import com.opentok.android.PublisherKit.PublisherListener
import com.opentok.android.Session
import com.opentok.android.Session.SessionListener
import com.opentok.android.Stream
import com.opentok.android.Subscriber
import com.opentok.android.SubscriberKit
import com.opentok.android.SubscriberKit.SubscriberListener
import com.opentok.android.SubscriberKit.VideoListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Opentok API communication layer
 * */
class OpenTokCallSession(internal val context: Context) :
    CallSession, PublisherListener, VideoListener, SessionListener, CameraListener {
    /**
     * Readable from outside but set only through setListener; every callback uses a null-safe
     * call, so events that arrive before it is set are dropped.
     */
    var listener: CallListener? = null
        private set

    /**
     * Declared as ConnectionListener, but every use casts it to ConnectionAdapter; setConnection,
     * the only assignment, accepts only ConnectionAdapter, so those casts hold.
     */
    private var connection: ConnectionListener? = null
    /**
     * Created once in onConnected and cleared by disconnectSession, which lets the next
     * onConnected publish again.
     */
    private var publisher: Publisher? = null
    @Volatile
    private var session: Session? = null
    /**
     * Cleared on disconnect; RemoteStreamListener reads its view when the remote stream connects.
     */
    var subscriber: Subscriber? = null
    /**
     * Holds the pending delayed pause, so that resumeSession or a later pause can cancel it.
     */
    private var sessionJob: Job? = null
    /**
     * Holds positions in CameraManager.cameraIdList, not the camera2 id strings; switchCamera
     * compares them with the publisher's cameraId.
     */
    private val frontCameraIds = mutableListOf<Int>()
    private val backCameraIds = mutableListOf<Int>()
    /**
     * Starts true so that the first resumeSession actually calls session.onResume.
     */
    private var paused = true

    override fun connectSession(sessionId: String, sessionToken: String, apiKey: String, proxy: String?) {
        // The served video SDK takes no proxy, so the session is built without one.
        val newSession = Session.Builder(context, apiKey, sessionId).build()
        CommonUtils.logInfo("OpenTok connect to session")
        // The listener is attached before connect, so that onConnected and the other session
        // callbacks reach this object.
        newSession.setSessionListener(this)
        newSession.connect(sessionToken)
        session = newSession
        // The new session counts as paused, so the resumeSession called from onConnected resumes
        // it.
        paused = true

        // Cleared on every connect so that reconnecting does not add duplicate positions.
        frontCameraIds.clear()
        backCameraIds.clear()
        val requestedPermissions = arrayOf(Manifest.permission.CAMERA)

        // Without CAMERA permission both lists stay empty, and switchCamera falls back to
        // cycleCamera.
        when {
            context.hasAllPermissions(*requestedPermissions) -> {
                val cm = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
                // The list position is recorded: if the second listed camera faces front,
                // frontCameraIds becomes [1]. A camera with no LENS_FACING value counts as not
                // matching.
                cm.cameraIdList.forEachIndexed { index, cameraId ->
                    val characteristics = cm.getCameraCharacteristics(cameraId)
                    val isFrontFacing = characteristics.get(
                        CameraCharacteristics.LENS_FACING
                    )?.let {
                        it == CameraCharacteristics.LENS_FACING_FRONT
                    } ?: false

                    if (isFrontFacing) {
                        frontCameraIds.add(index)
                    }
                }
                // A second scan collects back-facing positions into backCameraIds; external
                // cameras match neither scan.
                cm.cameraIdList.forEachIndexed { index, cameraId ->
                    val characteristics = cm.getCameraCharacteristics(cameraId)
                    val isFrontFacing = characteristics.get(
                        CameraCharacteristics.LENS_FACING
                    )?.let {
                        it == CameraCharacteristics.LENS_FACING_BACK
                    } ?: false

                    if (isFrontFacing) {
                        backCameraIds.add(index)
                    }
                }
            }
            else -> CommonUtils.logWtf("Missing camera permission while preparing a call")
        }
    }

    override fun setListener(listener: CallListener) {
        this.listener = listener
    }

    override fun setVideoPublishing(enabled: Boolean) {
        // Does nothing until onConnected has created a publisher.
        publisher?.apply {
            when (enabled) {
                true -> {
                    this.setPublishVideo(true)
                    // An active Bluetooth route is left in place rather than forced to the
                    // speaker.
                    if (!isBluetoothRouteActive()) {
                        setSpeakerphone(true)
                    }
                    listener?.onPreviewState(CallKind.Active(view))
                }
                false -> {
                    this.setPublishVideo(false)
                    // Turning the speaker off routes audio to Bluetooth if it is supported,
                    // otherwise to the earpiece.
                    setSpeakerphone(false)
                    listener?.onPreviewState(CallKind.Idle)
                }
            }
            // A cameraId of 0 is reported as the back camera and any other value as the front
            // camera, the same mapping onCameraChanged uses. This runs for both values of enabled.
            val camera = when (cameraId) {
                0 -> SwipeEvent.Back.INSTANCE
                else -> SwipeEvent.Front.INSTANCE
            }
            listener?.onCameraChanged(camera)
        }
    }

    override fun setAudioPublishing(enabled: Boolean) {
        publisher?.apply {
            this.setPublishAudio(enabled)
            // The requested state is echoed back to the listener, not read from the publisher.
            listener?.onMicrophoneState(enabled)
        }
    }

    /**
     * Toggle the default audio of the stream to the Speaker phone
     */
    override fun setSpeakerphone(on: Boolean) {
        try {
            // route records whether the speaker was chosen. If no connection is set, the telecom
            // step is skipped and only the OpenTok output mode changes.
            val route = if (on) {
                connection?.apply {
                    (this as ConnectionAdapter).connection.setAudioRoute(CallAudioState.ROUTE_SPEAKER)
                }
                AudioDeviceManager.getAudioDevice().setOutputMode(OutputMode.SpeakerPhone)
                true
            } else {
                connection?.apply {
                    // The route mask is bit-tested: a mask of ROUTE_EARPIECE or ROUTE_BLUETOOTH
                    // selects Bluetooth, and a mask of only earpiece and speaker selects the
                    // earpiece.
                    if (((this as ConnectionAdapter).connection.callAudioState.supportedRouteMask and
                                CallAudioState.ROUTE_BLUETOOTH) == CallAudioState.ROUTE_BLUETOOTH
                    ) {
                        this.connection.setAudioRoute(CallAudioState.ROUTE_BLUETOOTH)
                    } else {
                        this.connection.setAudioRoute(CallAudioState.ROUTE_EARPIECE)
                    }
                }
                AudioDeviceManager.getAudioDevice().setOutputMode(OutputMode.Handset)
                false
            }
            listener?.onRouteChanged(route)
        } catch (e: IllegalStateException) {
            // When this exception is caught, onRouteChanged is not called, so the listener keeps
            // the previous route.
            CommonUtils.logException(e)
        }

    }

    override fun resumeSession() {
        // Cancelling the pending pause first means that a pause followed by a resume within 500 ms
        // never calls onPause or onResume.
        sessionJob?.cancel()
        if (paused) {
            session?.onResume()
            paused = false
        }
    }

    override fun pause() {
        sessionJob?.cancel()
        // Each call replaces any earlier pending pause. A fresh scope is created every time, so
        // only the sessionJob reference can cancel it.
        sessionJob = CoroutineScope(Dispatchers.Main).launch {
            // Pausing is deferred briefly so that a quick resume can cancel it
            delay(500)
            // If disconnectSession ran in the meantime, session is null and only the flag changes.
            session?.onPause()
            paused = true
        }
    }

    override fun switchCamera() {
        publisher?.let {
            try {
                val frontCamera = frontCameraIds.firstOrNull()
                val backCamera = backCameraIds.firstOrNull()
                // With both lists filled, this toggles between the first front and first back
                // positions; a current id that is neither, such as a second back camera, moves to
                // the front camera. The new camera is reported through the CameraListener
                // callback.
                if (frontCamera != null && backCamera != null) {
                    if (it.cameraId == frontCamera) {
                        it.cameraId = backCamera
                    } else {
                        it.cameraId = frontCamera
                    }
                } else {
                    it.cycleCamera()
                }
            } catch (e: Exception) {
                CommonUtils.logException(e)
                // A failed switch is reported to the listener as a camera error.
                listener?.onCameraChanged(SwipeEvent.Error.INSTANCE)
            }
        }
    }

    @Synchronized
    override fun disconnectSession() {
        publisher = null
        subscriber = null
        session?.apply {
            CommonUtils.logInfo("OpenTok disconnect session")
            try {
                this.onPause()
            } catch (e: IllegalArgumentException) {
                // The exception is only logged, so the disconnect below still runs.
                CommonUtils.logWithPriority(priority = Log.ASSERT, throwable = e, message = "Received exception while pausing OpenTok")
            }
            paused = true
            disconnect()
            session = null
        }

    }

    override fun setConnection(listener: ConnectionAdapter) {
        this.connection = listener
    }

    fun isBluetoothRouteActive(): Boolean {
        // True if Bluetooth SCO is on, or if the telecom connection's current route is Bluetooth;
        // with no connection set, only SCO counts.
        return (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isBluetoothScoOn ||
                connection?.let {
                    (it as ConnectionAdapter).connection.callAudioState.route == CallAudioState.ROUTE_BLUETOOTH
                } ?: false
    }

    override fun onCameraChanged(publisher: Publisher?, i: Int) {
        // The camera index is mapped the same way as in setVideoPublishing: 0 is the back camera,
        // anything else is the front camera.
        listener?.onCameraChanged(if (i == 0) SwipeEvent.Back.INSTANCE else SwipeEvent.Front.INSTANCE)
    }

    override fun onCameraError(publisher: Publisher?, opentokError: OpentokError) {
        CommonUtils.logInfo(
            "OpenTok onCameraError: \n" +
                    "Message: ${opentokError.message}\n" +
                    "Code: ${opentokError.errorCode}"
        )
        // The error details are only logged; the listener receives just the Error event.
        listener?.onCameraChanged(SwipeEvent.Error.INSTANCE)
    }

    override fun onError(kit: PublisherKit?, opentokError: OpentokError) {
        CommonUtils.logInfo(
            "OpenTok onError: publishing stream failed: \n" +
                    "Message: ${opentokError.message}\n" +
                    "Code: ${opentokError.errorCode}"
        )
        // Publisher errors and session errors reach the listener through the same onError call.
        listener?.onError(opentokError)
    }

    /**
     * Session callbacks
     */
    override fun onError(session: Session?, opentokError: OpentokError) {
        CommonUtils.logInfo(
            "OpenTok onError: session callback, \n" +
                    "Message: ${opentokError.message}\n" +
                    "Code: ${opentokError.errorCode}"
        )
        listener?.onError(opentokError)
    }

    override fun onConnected(session: Session) {
        CommonUtils.logInfo("OpenTok onConnected")
        // This check keeps a repeated onConnected, with no disconnect in between, from publishing
        // a second stream.
        if (publisher == null) {
            val newPublisher = Publisher.Builder(context).build().apply {
                setPublisherListener(this@OpenTokCallSession)
                setCameraListener(this@OpenTokCallSession)
                setStyle(
                    "STYLE_VIDEO_SCALE",
                    "STYLE_VIDEO_FILL"
                )
                // Video starts off, so nothing is sent until setVideoPublishing(true).
                setPublishVideo(false)
            }
            session.publish(newPublisher)
            publisher = newPublisher
            listener?.update(ConnectionState.Connected)
            // The microphone state is read from the publisher's publishAudio, so the listener
            // starts with the SDK's default.
            listener?.onMicrophoneState(publisher?.publishAudio == true)
            resumeSession()
        } else {
            CommonUtils.logInfo("OpenTok onConnected: publisher already exists, ignoring publishing new stream")
        }
    }

    override fun onDisconnected(session: Session?) {
        CommonUtils.logInfo("OpenTok onDisconnected")
        listener?.update(ConnectionState.Disconnected)
    }

    override fun onStreamReceived(session: Session, stream: Stream) {
        CommonUtils.logInfo("Opentok onStreamReceived: remote published stream")
        // Subscribing runs on its own thread; SubscribeRunnable receives this object, the stream
        // and the session.
        val subscribeThread = Thread(SubscribeRunnable(this, stream, session))
        subscribeThread.start()
    }

    override fun onStreamDropped(session: Session?, stream: Stream?) {
        CommonUtils.logInfo("OpenTok onStreamDropped: remote stopped publishing stream")
        // A remote stream leaving ends the call: the listener is reset first and then told Ended.
        listener?.reset()
        listener?.update(ConnectionState.Ended)
    }

    /**
     * Publisher callbacks
     */
    override fun onStreamCreated(kit: PublisherKit?, stream: Stream?) {
        CommonUtils.logInfo("OpenTok onStreamCreated: stream published")
        // Once the local stream is published, output is forced to the handset and reported as not
        // on the speaker; the telecom route is not changed here.
        AudioDeviceManager.getAudioDevice().setOutputMode(OutputMode.Handset)
        listener?.onRouteChanged(false)
    }

    override fun onStreamDestroyed(kit: PublisherKit?, stream: Stream?) {
        CommonUtils.logInfo("OpenTok onStreamDestroyed: stream publishing stopped")
    }

    /**
     * Subscriber callbacks
     */
    override fun onVideoDataReceived(kit: SubscriberKit?) {
    }

    override fun onVideoDisableWarning(kit: SubscriberKit?) {
    }

    override fun onVideoDisableWarningLifted(kit: SubscriberKit?) {
    }

    override fun onVideoDisabled(subscriber: SubscriberKit, reason: String?) {
        // Disabled is reported unless the callback's kit is the local publisher.
        if (subscriber != publisher) {
            listener?.onRemoteVideoState(ViewTrackingState.Disabled)
        }
    }

    override fun onVideoEnabled(subscriber: SubscriberKit, reason: String?) {
        // The stream is checked again, and the speaker is used only when remote video exists and
        // Bluetooth is not active.
        if (subscriber.stream.hasVideo()) {
            if (!isBluetoothRouteActive()) {
                setSpeakerphone(true)
            }
            listener?.onRemoteVideoState(ViewTrackingState.Enabled(subscriber.view))
        } else {
            listener?.onRemoteVideoState(ViewTrackingState.Disabled)
        }
    }

    /**
     * An inner class, so it can reach the outer listener, subscriber and setSpeakerphone when
     * reporting subscriber events.
     */
    internal inner class RemoteStreamListener : SubscriberListener {
        override fun onConnected(kit: SubscriberKit?) {
            CommonUtils.logInfo("OpenTok onConnected: subscribed to remote stream")
            // The Connected state, with its view, is sent only when subscriber is set.
            subscriber?.let {
                listener?.onRemoteStreamState(SubscriberState.Connected(it.view))
            }

            if (kit?.stream?.hasVideo() == true) {
                listener?.onRemoteVideoState(ViewTrackingState.Enabled(subscriber!!.view))
            } else {
                listener?.onRemoteVideoState(ViewTrackingState.Disabled)
            }
            // An audio-only remote stream, or an active Bluetooth route, turns the speaker off,
            // which sends audio to Bluetooth or the earpiece.
            setSpeakerphone(!isBluetoothRouteActive() && kit?.stream?.hasVideo() == true)
        }

        override fun onDisconnected(kit: SubscriberKit?) {
            CommonUtils.logInfo("OpenTok onDisconnected: unsubscribed to remote stream")
            listener?.onRemoteStreamState(SubscriberState.Disconnected)
        }

        override fun onError(p0: SubscriberKit, openTokError: OpentokError) {
            CommonUtils.logInfo(
                "OpenTok onError: the subscribed stream failed to connect to OpenTok server: \n" +
                        "Message: ${openTokError.message}\n" +
                        "Code: ${openTokError.errorCode}"
            )
            // The error message is passed on inside the Failed state.
            listener?.onRemoteStreamState(SubscriberState.Failed(openTokError.message))
        }
    }
}
