/*
 * Reacts to every call state event for the service and never returns, since collecting the flow
 * suspends forever. A stored end-call request is ended first on a new main-dispatcher coroutine,
 * and if it belongs to the event's conversation the event is skipped. Otherwise Connected,
 * Declined and NoAnswer each launch their handler only when the machine's current conversation id
 * is non-null and the app is in the foreground, while Idle disconnects openTok.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.CallSessionService.Companion.isAppInForeground

internal suspend fun CallSessionService.collectCallState(): Nothing =
    callStateMachine.callStateFlow.collect { stateEvent ->
        val context = mainDispatcher
        // Read again for every event, so a stored request is picked up by whichever event arrives
        // next.
        val pendingCallEnd = missedCallStorage.getEndCall()

        if (pendingCallEnd != null) {
            CoroutineScope(context).launch {
                endPendingCall(pendingCallEnd)
            }
            if (pendingCallEnd.conversationId == stateEvent.conversationId) {
                isAppInForeground()
                return@collect
            }
        }

        when (stateEvent.state) {
            is CallState2.Connected -> {
                // The id comes from the machine's current state rather than from the event itself.
                val eventConversationId = callStateMachine.currentState.conversationId
                if (eventConversationId != null && isAppInForeground()) {
                    CoroutineScope(context).launch {
                        handleConnected(eventConversationId)
                    }
                }
            }
            is CallState2.DeclinedState -> {
                val eventConversationId = callStateMachine.currentState.conversationId
                if (eventConversationId != null && isAppInForeground()) {
                    CoroutineScope(context).launch {
                        handleDeclined(eventConversationId, stateEvent)
                    }
                }
            }
            is CallState2.NoAnswerState -> {
                val eventConversationId = callStateMachine.currentState.conversationId
                if (eventConversationId != null && isAppInForeground()) {
                    CoroutineScope(context).launch {
                        handleNoAnswer(eventConversationId, stateEvent)
                    }
                }
            }
            is CallState2.Idle -> {
                isAppInForeground()
                openTok.disconnect()
            }
        }
    }
