/*
 * Turns the connection's call-state flow and audio-manager state into call side effects for as
 * long as the caller collects. Each combined emission first manages a connect timeout, tracked
 * through the connection's connectJob and connectionActive fields. It then applies the action for
 * the current call state.
 */
package unnamed

import android.telecom.DisconnectCause
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.observeCallInfo(connection: BaseCallConnection) {
    combine(
        connection.callPreferences.callStateFlow,
        connection.callAudioManager.state,
    ) { callStatus, callType ->
        val isActive: Boolean = callStatus.state is CallState2.Connected
        if (isActive) {
            // Connecting ends once the video session is connected.
            val isEnd: Boolean = callType.connectionState is ConnectionState.Connected
            if (isEnd) {
                connection.connectJob?.cancel()
                connection.connectionActive = false
            } else {
                // Start the timeout only once while the call stays active
                if (!connection.connectionActive) {
                    // Launched in its own scope on defaultDispatcher, so cancelling the observing
                    // scope does not stop it; only connectJob.cancel() does.
                    connection.connectJob = CoroutineScope(connection.defaultDispatcher).launch {
                        connection.cancelCallIfConnectingTooLong()
                    }
                }
                connection.connectionActive = true
            }
        } else {
            // Leaving the Connected state resets the flag, so a later Connected emission starts a
            // fresh timeout.
            connection.connectJob?.cancel()
            connection.connectionActive = false
        }
        when (callStatus.state) {
            is CallState2.NoAnswerState -> {
                connection.callTimers.startOutgoing()
            }
            is CallState2.DeclinedState -> {
                connection.callTimers.startIncoming()
            }
            is CallState2.Connected -> {
                // Runs on every emission whose state is Connected, including emissions caused only
                // by an audio-state change.
                connection.setActive()
                // The dial and ring tones stop before the call's timer starts.
                connection.callTimers.stopOutgoing()
                connection.callTimers.stopIncoming()
                connection.callTimerHolder.start()
                connection.callNotifier.cancelNotification(1)
                connection.callNotifier.cancelNotification(55555550)
            }
            is CallState2.Idle -> {
                // Idle ends the call with a local cause before destroying the connection; any
                // state not listed takes no action here.
                connection.setDisconnected(DisconnectCause(DisconnectCause.LOCAL))
                connection.destroy()
            }
        }
    }.collect()
}
