package unnamed

/**
 * The video session of a call, as the video SDK layer ([OpenTokCallSession]) offers it to the call
 * repository ([DetailDefinition.openTokController]). Written from its implementation and callers,
 * with the members they use.
 */
interface CallSession {
    fun connectSession(sessionId: String, sessionToken: String, apiKey: String, proxy: String?)

    fun setListener(listener: CallListener)

    fun setVideoPublishing(enabled: Boolean)

    fun setAudioPublishing(enabled: Boolean)

    fun setSpeakerphone(on: Boolean)

    fun resumeSession()

    fun pause()

    fun switchCamera()

    fun disconnectSession()

    fun setConnection(listener: ConnectionAdapter)
}
