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
    // Runs on every emission of either flow; collect() keeps this suspended for as long as both
    // flows stay open.
    combine(callRepository.callInfo, connectionMonitor.connection) { callInfo, connection ->
        if (callInfo.state is CallState.Connected) {
            // The connection is only watched while the call is connected
            isHandlingConnectionLoss = if (connection.status !is ConnectionMonitor.Status.Available) {
                // The flag stops a second loss job from starting while the connection stays
                // unavailable.
                if (!isHandlingConnectionLoss) {
                    connectionLossJob = CoroutineScope(dispatcher).launch { handleConnectionLoss() }
                }
                true
            } else {
                connectionLossJob?.cancel()
                false
            }
        } else {
            connectionLossJob?.cancel()
        }
        when (callInfo.state) {
            is CallState.Incoming -> callSounds().startIncomingAlert()
            is CallState.Outgoing -> callSounds().startOutgoingTone()
            is CallState.Connected -> {
                // Ringing and dial tones end once connected, and the alert notifications are
                // removed.
                callSounds().stop()
                callSounds().release()
                cancelNotification(1)
                cancelNotification(55555550)
            }
            is CallState.Ended -> stopCall()
            else -> Unit
        }
    }.collect()
}
