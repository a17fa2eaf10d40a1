/*
 * Runs one call session as a started, unbound service. start() passes a conversation id, and
 * onStartCommand either subscribes the socket manager to it or, for the hangup action, records an
 * end event and hangs up. stopCall tears the session down and stops the service. Collaborators are
 * injected lazily from the global Koin instance.
 */
package se.elnefen.carealot.internal.calls.service

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import unnamed.CallEndEvent
import unnamed.CallRepository
import unnamed.CallState2
import unnamed.CallStatePrefs
import unnamed.CallStateMachine
import unnamed.CallStateSynchronizer
import unnamed.ConversationSocketManager
import unnamed.DetailDefinition
import unnamed.hangup
import unnamed.Logger
import unnamed.observeCallInfo
import unnamed.OutgoingIncomingTonePlayer

@SuppressLint("NewApi")
class CallAndroidService : Service(), KoinComponent {
    internal val settingsLazy = inject<CallRepository>()
    private val controllerLazy = inject<OutgoingIncomingTonePlayer>()
    private val mediaLazy = inject<ConversationSocketManager>()
    internal var sessionJob: Job? = null
    private var collectJob: Job? = null
    internal val conversationLazy = inject<CallStatePrefs>()

    private val mainScopeLazy = inject<CoroutineDispatcher>(named("MAIN_DISPATCHER"))

    internal val defaultScopeLazy = inject<CoroutineDispatcher>(named("DEFAULT_DISPATCHER"))
    private val notifierLazy = inject<CallStateSynchronizer>()
    internal val callStateLazy = inject<CallStateMachine>()
    internal val historyLazy = inject<DetailDefinition>()
    internal var conversationId: String? = null
    internal var callActive = false


    fun cancelNotification(notifId: Int): Unit {
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(
            notifId
        )
    }

    /**
     * Restores synchronizer state, silences both tones, removes two fixed notifications, cancels
     * both jobs and stops the service. A later start() then creates a fresh instance, and its
     * onCreate starts observing again.
     */
    fun stopCall() {
        notifierLazy.value.restoreState()
        getController().stopIncoming()
        getController().stopOutgoing()
        cancelNotification(1)
        cancelNotification(55555550)
        sessionJob?.cancel()
        callActive = false

        collectJob?.cancel()
        stopSelf()
    }

    fun getController() = controllerLazy.value

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()

        // This scope is not tied to the service lifecycle; the kept Job lets stopCall cancel the
        // observation.
        collectJob = CoroutineScope(mainScopeLazy.value).launch {
            observeCallInfo()
        }
    }


    /**
     * Every inject() delegate resolves here on first .value access, so Koin must already be
     * started.
     */
    override fun getKoin(): Koin {
        return GlobalContext.get()
    }

    override fun onStartCommand(intent: Intent?, i1: Int, i2: Int): Int {
        when (intent?.action) {
            "doktorse_hangup_call" -> {
                val conversationId = intent?.extras?.getString("conversation_id")
                // Without an id, nothing is recorded and no hangup happens.
                if (conversationId != null) {
                    // Report the end reason derived from the current call state
                    conversationLazy.value.setEndCall(
                        when (callStateLazy.value.currentState.state) {
                            is CallState2.DeclinedState -> CallEndEvent(
                                conversationId,
                                "declined"
                            )
                            is CallState2.NoAnswerState -> CallEndEvent(
                                conversationId,
                                "no_answer"
                            )
                            is CallState2.Connected -> CallEndEvent(
                                conversationId,
                                "hangup"
                            )
                            else -> null
                        }
                    )
                    // setEndCall has already run by this point. For example, a Connected state
                    // records CallEndEvent(id, "hangup"), and unlisted states record null.
                    CoroutineScope(mainScopeLazy.value).launch {
                        hangup(conversationId)
                    }
                }

            }

            else -> {
                // Any other action, including the action-less intent from start(), stores the id
                // and subscribes to it; a missing id does nothing.
                intent?.extras?.getString("conversation_id")?.let {
                    conversationId = it
                    mediaLazy.value.subscribe(it)
                }

            }
        }
        return super.onStartCommand(intent, i1, i2)
    }

    companion object {

        const val DEFAULT_FLAGS: Int = 0

        /**
         * The intent has no action, so onStartCommand takes its subscribe branch.
         */
        fun start(context: Context, currentConversationId: String) {
            val intent = Intent(context, CallAndroidService::class.java)
            intent.putExtra("conversation_id", currentConversationId)
            // Failures are logged, not rethrown, so callers continue even if the service did not
            // start.
            try {
                context.startService(intent)
            } catch (e: SecurityException) {
                Logger.logErrorMessage("SecurityException: No permission to start the service or service not found")
            } catch (e: IllegalStateException) {
                Logger.logErrorMessage("IllegalStateException: Service can't be started")
            }
        }
    }

}
