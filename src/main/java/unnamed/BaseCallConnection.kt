package unnamed

import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import android.telecom.Connection
import android.telecom.DisconnectCause
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.inject
import org.koin.core.qualifier.named

/**
 * Represents an ongoing call to another participant
 */
open class BaseCallConnection(
    internal val conversationId: String,
    private val isVideo: Boolean
) : Connection(), KoinComponent {

    internal val callAudioManager by inject<DetailDefinition>()
    internal val callStatusService by inject<CallRepository>()
    internal val callPreferences by inject<CallStateMachine>()
    private val callSettings by inject<CallSessionFactory>()
    internal val callTimers by inject<OutgoingIncomingTonePlayer>()
    private val outgoing by inject<CallStateSynchronizer>()
    internal val callTimerHolder by inject<CallTimer>()
    internal val callNotifier by inject<CallNotificationHelper>()
    private val mainDispatcher by inject<CoroutineDispatcher>(named("MAIN_DISPATCHER"))
    internal val defaultDispatcher by inject<CoroutineDispatcher>(named("DEFAULT_DISPATCHER"))
    private val ioDispatcher by inject<CoroutineDispatcher>(named("IO_DISPATCHER"))

    internal var connectionActive = false
    internal var connectJob: Job? = null

    private val mainJob =
        CoroutineScope(mainDispatcher).launch {
            observeCallInfo(this@BaseCallConnection)
        }
    private val ioJob =
        CoroutineScope(ioDispatcher).launch {
        }
    val sideJob =
        CoroutineScope(ioDispatcher).launch {
        }

    /**
     * Final, so every inject delegate above resolves, lazily on first use, from the container
     * returned by GlobalContext.get().
     */
    final override fun getKoin(): Koin = GlobalContext.get()

    open fun isReady(): Boolean {
        return true
    }

    /**
     * Resets the state of the singleton objects and then triggers the callTimers stop hooks
     * Also cleans up timers and notifications
     */
    fun cleanup() {
        // The call state goes back to idle, and both the outgoing and the incoming tone stop.
        outgoing.restoreState()
        callAudioManager.clear()
        callTimers.stopOutgoing()
        callTimers.stopIncoming()
        // Ending the connection cancels any pending connect work and marks the connection
        // inactive.
        connectJob?.cancel()
        connectionActive = false

        mainJob.cancel()
        ioJob.cancel()
        sideJob.cancel()

        callTimerHolder.cancel()

        callNotifier.cancelNotification(1)
        callNotifier.cancelNotification(55555550)
        callNotifier.cancelNotification(5)
        callNotifier.cancelNotification(55555551)
    }

    final override fun onDisconnect() {
        super.onDisconnect()
        // After endCall, even if it throws, the connection is set disconnected, which cleans it up
        // through onStateChanged, and destroyed, so the call ends in telecom too.
        CoroutineScope(defaultDispatcher).launch {
            try {
                // The conversation is always ended with the reason "no_connect", however the
                // disconnect came about.
                callStatusService.callService.endCall(conversationId, "no_connect")
            } finally {
                setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
                destroy()
            }
        }
    }

    override fun onStateChanged(state: Int) {
        super.onStateChanged(state)
        // Only these two states are handled: INITIALIZING registers an empty audio listener,
        // DISCONNECTED runs cleanup.
        when (state) {
            Connection.STATE_INITIALIZING, Connection.STATE_DISCONNECTED -> {
                if (state == Connection.STATE_INITIALIZING)
                    callAudioManager.addListener(object : DetailListener {})
                else cleanup()
            }
        }
    }
    companion object {
        /**
         * Same value as Connection.STATE_INITIALIZING.
         */
        const val DEFAULT_STATE = Connection.STATE_INITIALIZING
    }

    fun getCallNotifier() = callNotifier
    fun getCallTimers() = callTimers
}
