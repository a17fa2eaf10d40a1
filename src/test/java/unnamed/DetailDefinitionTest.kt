/*
 * Tests a repository that gets its CallSession from Koin and acts as that session's listener. A
 * recording session keeps the listener it is given and notes whether it was disconnected. Each
 * test starts Koin with a module providing that session, and tearDown stops Koin so the next test
 * can start it again. One test drives the listener callbacks and reads the combined state; the
 * other checks that release disconnects the session and resets the state.
 */
package unnamed

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

class DetailDefinitionTest {
    private class RecordingSession : CallSession {
        var reportsTo: CallListener? = null
        var disconnected = false

        override fun connectSession(sessionId: String, sessionToken: String, apiKey: String, proxy: String?) = Unit
        override fun setListener(listener: CallListener) { reportsTo = listener }
        override fun setVideoPublishing(enabled: Boolean) = Unit
        override fun setAudioPublishing(enabled: Boolean) = Unit
        override fun setSpeakerphone(on: Boolean) = Unit
        override fun resumeSession() = Unit
        override fun pause() = Unit
        override fun switchCamera() = Unit
        override fun disconnectSession() { disconnected = true }
        override fun setConnection(listener: ConnectionAdapter) = Unit
    }

    private val session = RecordingSession()

    private fun repository(): DetailDefinition {
        // Koin has to be running before DetailDefinition is created.
        startKoin { modules(module { single<CallSession> { session } }) }
        return DetailDefinition()
    }

    @After
    fun tearDown() {
        // startKoin throws while a context is already running, so every test must stop it.
        stopKoin()
    }

    @Test
    fun theVideoSessionReportsToTheRepositoryItsStateIsReadFrom() {
        val repository = repository()
        // Read only for its effect: after this access the session reports to the repository.
        repository.openTokController
        assertSame(repository, session.reportsTo)

        session.reportsTo!!.onMicrophoneState(true)
        session.reportsTo!!.onRouteChanged(true)
        session.reportsTo!!.onCameraChanged(SwipeEvent.Front.INSTANCE)
        session.reportsTo!!.update(ConnectionState.Connected)
        repository.setForceHideVideos(true)

        assertEquals(
            DetailDefinition.State(
                event = SwipeEvent.Front.INSTANCE,
                speakerOn = true,
                micOn = true,
                connectionState = ConnectionState.Connected,
                forceVideoHidden = true,
            ),
            repository.state.value.copy(result = null),
        )
        assertTrue(repository.state.value.result is Result2.Success)
    }

    @Test
    fun releasingEndsTheSessionAndStartsTheStateAfresh() {
        val repository = repository()
        // The callbacks are called on the repository directly here, not through the session.
        repository.onMicrophoneState(true)
        repository.update(ConnectionState.Ended)

        repository.release()

        assertEquals(true, session.disconnected)
        // After release, the state equals a freshly built State.
        assertEquals(DetailDefinition.State(), repository.state.value)
    }
}
