/*
 * Schedules one reconnect check: after a one-second delay, if the network reports connected, it
 * counts an attempt and reconnects the socket; the returned job lets callers cancel it.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class WebSocketEventCollector(private val client: SocketClient) {
    fun collect(scope: CoroutineScope): Job {
        return scope.launch {
            delay(1000L)
            if (client.networkConnectivityChecker.connectivityStatus() == ConnectivityStatus.Connected) {
                client.reconnectAttempts++
                client.connectWebSocket(true)
            }
        }
    }
}
