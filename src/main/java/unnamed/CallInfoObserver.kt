package unnamed

import android.telecom.DisconnectCause
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Runs until the calling scope is cancelled. Every update from either repository reruns this whole
 * body with the latest pair of values.
 */
internal suspend fun CoroutineScope.observeCallInfo(connection: BaseCallConnection) {
    combine(
        connection.callStateRepository.value.callState,
        connection.callInfoRepository.value.callInfo,
    ) { callStatus, callType ->
        val isActive: Boolean = callStatus.status is CallStatus.Active
        if (isActive) {
            val isEnd: Boolean = callType.type is CallInfoRepository.Type.Ended
            if (isEnd) {
                connection.connectJob?.cancel()
                connection.connectionActive = false
            } else {
                // Start the timeout only once while the call stays active
                if (!connection.connectionActive) {
                    // Launched in a new scope, not the caller's, so this job is stopped only
                    // through connectJob.
                    connection.connectJob = CoroutineScope(connection.defaultDispatcher.value).launch(
                        block = ConnectivityTimeoutCoroutine(connection, null),
                    )
                }
                connection.connectionActive = true
            }
        } else {
            // Any status other than Active cancels the timeout job.
            connection.connectJob?.cancel()
        }
        when (callStatus.status) {
            is CallStatus.Dialing -> {
                connection.callTimers.startDialingTimer()
            }
            is CallStatus.Ringing -> {
                connection.callTimers.startRingingTimer()
            }
            is CallStatus.Active -> {
                connection.setActive()
                // Earlier timers are cancelled before the active timer starts.
                connection.callTimers.cancelTimers()
                connection.callTimers.startActiveTimer()
                connection.callNotifier.cancel(1)
                connection.callNotifier.cancel(55555550)
            }
            is CallStatus.Disconnected -> {
                // The call is reported as disconnected before destroy() runs.
                connection.setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
                connection.destroy()
            }
        }
    }.collect()
}
