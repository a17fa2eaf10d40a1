/*
 * Waits one minute, then ends the service's call with reason "no_connect", logs an error and stops
 * the call.
 */
package unnamed

import kotlinx.coroutines.delay
import se.elnefen.carealot.internal.calls.service.CallAndroidService

class OpenTokConnectivityContinuation(
    private val service: CallAndroidService,
) {
    suspend fun cancelIfNotConnected() {
        // 60000 ms is one minute, and cancelling the coroutine during this wait skips everything
        // after it.
        delay(60000L)
        val repository = service.settingsLazy.value as CallRepository
        (repository.callService.endCall(
            checkNotNull(service.conversationId),
            "no_connect",
        ))
        CommonUtils.logErrorMessage("cancelling Call, trying to connect was too long")
        service.stopCall()
    }
}
