/*
 * Starts the ongoing-call foreground notification for one conversation, but only when the logger
 * check is off; otherwise run does nothing. The conversation's filter result from the session
 * service is passed as the third start argument.
 */
package se.elnefen.carealot.internal.calls.service

import kotlinx.coroutines.coroutineScope
import unnamed.CallSessionService
import unnamed.CarealotImpl
import unnamed.CallSessionService.Companion.isCallFiltered

internal class CallStateNotifyCoroutine(
    private val service: CallSessionService,
    private val conversationId: String,
) {
    suspend fun run() = coroutineScope {
        if (!CarealotImpl.logger.isEnabled()) {
            OnGoingCallNotification.start(
                service.context,
                conversationId,
                service.isCallFiltered(conversationId),
            )
        }
    }
}
