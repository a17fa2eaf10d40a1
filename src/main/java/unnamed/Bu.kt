/*
 * Combines the call state with the connection state and, on every emission from either, first
 * updates callActive and sessionJob, then drives the controller and notifications from the call
 * state. collect() suspends until the combined flow ends, so the calling coroutine stays here for
 * the life of the call.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import se.elnefen.carealot.internal.calls.service.CallAndroidService

/**
 * Keeps call sounds, notifications and the connection loss job in step with the call state.
 */
internal suspend fun CallAndroidService.observeCallInfo() {
    combine(callStateLazy.value.callStateFlow, historyLazy.value.state) { callInfo, connection ->
        if (callInfo.state is CallState2.Connected) {
            // The connection is only watched while the call is connected
            callActive = if (connection.connectionState !is ConnectionState.Connected) {
                // A job is launched only when callActive was false, so repeated disconnected
                // emissions do not start duplicate jobs.
                if (!callActive) {
                    sessionJob = CoroutineScope(defaultScopeLazy.value).launch {
                        OpenTokConnectivityContinuation(this@observeCallInfo).cancelIfNotConnected()
                    }
                }
                true
            } else {
                sessionJob?.cancel()
                false
            }
        } else {
            sessionJob?.cancel()
        }
        // Used as a statement, so any other call state does nothing here.
        when (callInfo.state) {
            is CallState2.DeclinedState -> getController().startIncoming()
            is CallState2.NoAnswerState -> getController().startOutgoing()
            is CallState2.Connected -> {
                getController().stopIncoming()
                getController().stopOutgoing()
                cancelNotification(1)
                cancelNotification(55555550)
            }
            CallState2.Idle -> stopCall()
        }
    }.collect()
}
