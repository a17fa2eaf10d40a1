package unnamed

import kotlinx.coroutines.channels.ProducerScope
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.internal.ws.RealWebSocket
import okio.ByteString

/**
 * Holds the close flag and collector that WebSocketFlowCoroutine also uses in its awaitClose
 * block. Each socket callback reaches the collector as an event; the flag is set while the socket
 * is open, so that the flow closes it when its collector goes away, and the flow ends once the
 * socket is closed or has failed.
 */
internal class WebSocketFlowListener(
    private val manuallyClosedByFlow: BooleanHolder2,
    private val collector: ProducerScope<WebSocketEvent>,
) : WebSocketListener() {

    override fun onOpen(webSocket: WebSocket, response: Response) {
        manuallyClosedByFlow.value = true
        collector.trySend(WebSocketEvent.OnOpen(webSocket as RealWebSocket, response))
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        collector.trySend(WebSocketText(webSocket, text))
    }

    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        collector.trySend(WebSocketBytes(webSocket, bytes))
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        collector.trySend(WebSocketEvent.OnClosing(webSocket, code, reason))
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        manuallyClosedByFlow.value = false
        collector.trySend(WebSocketEvent.OnClosed(webSocket, code, reason))
        collector.close()
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        manuallyClosedByFlow.value = false
        collector.trySend(WebSocketEvent.OnFailure(webSocket, t, response))
        collector.close()
    }
}
