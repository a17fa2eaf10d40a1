package unnamed

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Clears all per-user state on logout: message flows, conversation cache, stored tokens, call and
 * session state, posted notifications, socket connection and current user.
 */
class DoLogoutCoroutine(private val logoutUseCase: LogoutUseCase) {
    suspend operator fun invoke() {
        logoutUseCase.reactiveStore.messageFlows.clear()
        // The cache is cleared while holding its own monitor, so code locking the same object
        // never sees it half-cleared.
        synchronized(logoutUseCase.reactiveStore.conversationCache) {
            logoutUseCase.reactiveStore.conversationCache.items.clear()
        }
        logoutUseCase.tokenProvider.tokenPreferences.edit {
            remove("token")
        }
        logoutUseCase.tokenProvider.authPreferences.edit {
            remove("refresh_token")
            remove("token")
        }
        // Token storage clearing runs in a new scope on the provider's dispatcher, and invoke()
        // returns without waiting for it.
        CoroutineScope(logoutUseCase.tokenProvider.dispatcher).launch {
            TokenStorageClearSuspend(logoutUseCase.tokenProvider).invoke()
        }
        logoutUseCase.uiStateHolder.state.value = null
        logoutUseCase.sessionCleaner.clearState()
        logoutUseCase.cacheCleaner.clearCache()
        logoutUseCase.analytics.trackEvent(AnalyticsEvent.Logout)
        logoutUseCase.preferences.sharedPreferences.edit {
            remove("missed_call_conversation_id")
                .remove("missed_call_date_time")
                .remove("missed_call_staff_id")
                .remove("end_call_conversation_id")
                .remove("end_call_reason")
                .remove("last_no_answer_conversation_id")
        }
        logoutUseCase.callStateHolder.currentCall = null
        val sessionService = logoutUseCase.sessionService
        sessionService.isActive = false
        // Session clearing is likewise launched in its own scope and not awaited. isActive is
        // already false before it starts.
        CoroutineScope(sessionService.scopeContext).launch {
            sessionService.clearSession()
        }
        val notifier = logoutUseCase.notifier
        val notificationIds = notifier.notificationIds
        // Each key's notifications are cancelled before the key is removed, so no tracked id loses
        // its record while still posted.
        for ((key, ids) in notificationIds.all()) {
            for (id in ids) {
                notifier.notificationManager.cancel(id)
            }
            notificationIds.remove(key)
        }
        // These fixed ids are cancelled as well as the ones tracked in notificationIds.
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
        val socketManager = logoutUseCase.socketManager
        // Connection fields are reset to their disconnected values before the connection job is
        // cancelled and queued messages are dropped.
        socketManager.isConnected = false
        val connection = socketManager.connection
        connection.state.value = SocketState.Disconnected
        connection.isConnecting = false
        connection.socket = null
        connection.retryCount = 0
        cancelJob(socketManager.connectionScope.job)
        socketManager.pendingMessages.clear()
        logoutUseCase.currentUser.user = null
        logoutUseCase.sessionCache.evictAll()
    }
}
