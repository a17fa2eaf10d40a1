/*
 * Handles the client side of a call session: it opens the call screen, ends a pending call on the
 * server, and hands connected, declined and no-answer events to separate coroutine classes that
 * receive this service. The missed-call and end-call markers in missedCallStorage are shared
 * state; endPendingCall clears them once the server confirms the call has ended or reports a
 * conflict. Companion helpers check whether a conversation's call is filtered and whether the app
 * is in the foreground.
 */
package unnamed

import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import se.elnefen.carealot.internal.calls.service.CallStateNotifyCoroutine
import se.elnefen.carealot.internal.calls.service.CallStateSyncCoroutine
import se.elnefen.carealot.internal.calls.service.CallStateUpdateCoroutine

/**
 * Dependencies marked internal can be read from anywhere in the module, so the coroutine classes
 * given this instance can reach them; the private ones are used only here.
 */
class CallSessionService(
    internal val context: Context,
    internal val callStateMachine: CallStateMachine,
    private val callHelper: CallStateSynchronizer,
    internal val phoneHelper: TelecomCalls,
    internal val carealot: CarealotImpl,
    private val callRepository: CallRepository,
    private val conversationRepository: ConversationRepository,
    internal val openTok: DetailDefinition,
    internal val missedCallStorage: CallStatePrefs,
    internal val mainDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
) {

    fun openCallScreen(conversationId: String?, useCustomTheme: Boolean) {
        // A null id launches nothing and reports no error.
        if (conversationId != null) {
            // The configured intent is copied, so the flags and extras set here leave
            // carealot.callIntent unchanged.
            with(Intent(carealot.callIntent)) {
                // NEW_TASK is required when starting an activity from a non-activity context, and
                // SINGLE_TOP reuses the call screen if it is already on top.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("conversation_id", conversationId)
                putExtra("is_new_call", false)
                putExtra("use_custom_theme", useCustomTheme)
                context.startActivity(this)
            }
        }
    }

    suspend fun endPendingCall(callEndEvent: CallEndEvent) {
        val response = callRepository.callService.endCall(callEndEvent.conversationId, callEndEvent.reason)

        when (response) {
            is Result2.Failure -> {
                val throwable = response.error
                // A conflict means the call is already gone on the server side
                if ((throwable as? ServerError)?.statusCode == 409) {
                    missedCallStorage.setMissedCall(null)
                    missedCallStorage.setEndCall(null)
                }
                // Any failure other than 409 returns with both stored markers left in place.
                return
            }
            is Result2.Success -> {
                openTok.disconnect()
                // Cleared before the state is restored, so the idle state's event finds no pending end.
                missedCallStorage.setEndCall(null)
                callHelper.restoreState()
                missedCallStorage.setMissedCall(null)
                return
            }
        }
    }

    /**
     * Each handler builds a new coroutine object for one event and suspends until its run
     * finishes.
     */
    internal suspend fun handleConnected(conversationId: String) {
        CallStateNotifyCoroutine(this, conversationId).run()
    }

    internal suspend fun handleDeclined(conversationId: String, stateEvent: CallStateMachine.CallStateEvent) {
        CallStateUpdateCoroutine(this, conversationId, stateEvent).run()
    }

    internal suspend fun handleNoAnswer(conversationId: String, stateEvent: CallStateMachine.CallStateEvent) {
        CallStateSyncCoroutine(this, conversationId, stateEvent).run()
    }

    internal companion object {
        suspend fun CallSessionService.isCallFiltered(conversationId: String): Boolean {
            val result = conversationRepository.getConversation(conversationId)
            // A conversation that fails to load counts as not filtered, so the call is not
            // blocked.
            return when (result) {
                is Result2.Failure -> false
                is Result2.Success -> {
                    val callFilter = carealot.config.callFilter ?: return false
                    callFilter.matches(result.value.customerMetadata)
                }
            }
        }

        fun isAppInForeground(): Boolean {
            // RESUMED is true only while one of the app's activities is in the foreground, so a
            // merely visible app does not count.
            return ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        }
    }

}
