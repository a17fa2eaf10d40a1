/*
 * Handles a declined call state. If the logger check is on, it registers an incoming call through
 * the phone helper, passing false as the last argument; otherwise it starts the Android call
 * service and the ongoing-call notification. It then opens the call screen in both cases, using
 * one filter result.
 */
package se.elnefen.carealot.internal.calls.service

import kotlinx.coroutines.coroutineScope
import unnamed.CallSessionService
import unnamed.CarealotImpl
import unnamed.CallSessionService.Companion.isCallFiltered
import unnamed.CallState2
import unnamed.CallStateMachine

internal class CallStateUpdateCoroutine(
    private val service: CallSessionService,
    private val conversationId: String,
    private val callState: CallStateMachine.CallStateEvent,
) {
    suspend fun run() = coroutineScope {
        service.isCallFiltered(conversationId).let { showNotificationIncomingCall ->
            if (CarealotImpl.logger.isEnabled()) {
                // Requires callState.state to be a DeclinedState with a non-null sessionId;
                // otherwise the cast or the !! throws before the call screen opens.
                service.phoneHelper.addIncomingCall(
                    (callState.state as CallState2.DeclinedState).sessionId!!,
                    conversationId,
                    showNotificationIncomingCall,
                    false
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
