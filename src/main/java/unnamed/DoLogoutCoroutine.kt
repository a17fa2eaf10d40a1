package unnamed

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Clears the chat SDK's per-user state on logout (CarealotImpl.logout runs it): message flows,
 * conversation cache, stored tokens, the signed-in account, call and session state, posted notifications and the socket's
 * connection.
 */
class DoLogoutCoroutine(private val logoutUseCase: CarealotImpl) {
    suspend operator fun invoke() {
        logoutUseCase.reactiveStore.messageFlows.clear()
        // The cache is cleared while holding its own monitor, so code locking the same object
        // never sees it half-cleared.
        synchronized(logoutUseCase.reactiveStore.conversationCache) {
            logoutUseCase.reactiveStore.conversationCache.items.clear()
        }
        logoutUseCase.tokenProvider.preferences.edit {
            remove("access_token")
        }
        logoutUseCase.tokenProvider.preferences.edit {
            remove("refresh_token")
            remove("access_token")
        }
        // Token storage clearing runs in a new scope on the SDK's IO dispatcher, and invoke()
        // returns without waiting for it.
        CoroutineScope(logoutUseCase.ioDispatcher).launch {
            TokenStorageClearSuspend(logoutUseCase.tokenProvider)
        }
        logoutUseCase.accountRepository.clear()
        logoutUseCase.analytics.trackEvent(ChatTrackingEvent.LogoutPressed)
        logoutUseCase.callStatePrefs.preferences.edit {
            remove("missed_call_conversation_id")
                .remove("missed_call_date_time")
                .remove("missed_call_staff_id")
                .remove("end_call_conversation_id")
                .remove("end_call_reason")
                .remove("last_no_answer_conversation_id")
        }
        logoutUseCase.callStateMachine.currentState = CallStateMachine.CallStateEvent()
        val sessionService = logoutUseCase.sessionService
        // Session clearing is likewise launched in its own scope and not awaited.
        CoroutineScope(logoutUseCase.ioDispatcher).launch {
            sessionService.clearSession()
        }
        val notifier = logoutUseCase
        // The fixed ids of the SDK's call and chat notifications.
        notifier.notificationManager.cancel(55555550)
        notifier.notificationManager.cancel(55555551)
        notifier.notificationManager.cancel(55555552)
        notifier.notificationManager.cancel(55555553)
        notifier.notificationManager.cancel(55555554)
        notifier.notificationManager.cancel(55555556)
        notifier.notificationManager.cancel(55555555)
        notifier.notificationManager.cancel(55555557)
        notifier.notificationManager.cancel(1)
        notifier.notificationManager.cancel(5)
        notifier.notificationManager.cancel(4)
        notifier.notificationManager.cancel(3)
        notifier.notificationManager.cancel(6)
        notifier.notificationManager.cancel(5878)
        notifier.notificationManager.cancel(300000)
        // The socket's connection and its conversations are dropped.
        logoutUseCase.socketManager.reset()
    }
}
