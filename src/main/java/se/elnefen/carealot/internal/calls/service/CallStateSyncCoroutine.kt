/*
 * Handles a no-answer call state. If the logger check is on, it places the call through the phone
 * helper; otherwise it starts the Android call service and the ongoing-call notification. It then
 * opens the call screen in both cases, reusing the one filter result computed at the start.
 */
package se.elnefen.carealot.internal.calls.service

import kotlinx.coroutines.coroutineScope
import unnamed.CallSessionService
import unnamed.CarealotImpl
import unnamed.CallSessionService.Companion.isCallFiltered
import unnamed.CallState2
import unnamed.CallStateMachine

internal class CallStateSyncCoroutine(
    private val service: CallSessionService,
    private val conversationId: String,
    private val callState: CallStateMachine.CallStateEvent,
) {
    suspend fun run() = coroutineScope {
        service.isCallFiltered(conversationId).let { showNotificationIncomingCall ->
            if (CarealotImpl.logger.isEnabled()) {
                // Requires callState.state to be a NoAnswerState with a non-null sessionId;
                // otherwise the cast or the !! throws, and the call screen is never opened.
                service.phoneHelper.placeCall(
                    (callState.state as CallState2.NoAnswerState).sessionId!!,
                    conversationId,
                    showNotificationIncomingCall,
                )
            } else {
                CallAndroidService.start(service.context, conversationId)
                OnGoingCallNotification.start(
                    service.context,
                    conversationId,
                    showNotificationIncomingCall
                )
            }
            service.openCallScreen(conversationId, showNotificationIncomingCall)
        }
    }
}
