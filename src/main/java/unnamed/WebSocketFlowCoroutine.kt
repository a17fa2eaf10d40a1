package unnamed

import java.net.ProtocolException
import java.util.Random
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun WebSocketFlowCoroutine(client: ClientConfig, request: HttpRequest, collector: ProducerScope<WebSocketEvent>) {
        val manuallyClosedByFlow = BooleanHolder2()

        val listener = WebSocketFlowListener(manuallyClosedByFlow, collector)

        val webSocket = RealWebSocket(
            taskRunner = TaskRunner.INSTANCE,
            originalRequest = request,
            listener = listener,
            random = Random(),
            pingIntervalMillis = client.pingIntervalMillis.toLong(),
            extensions = null,
            minimumDeflateSize = client.minWebSocketMessageToCompress
        )

        // A caller-supplied extensions header is rejected, because the request below sets its own
        // permessage-deflate value.
        if (request.header("Sec-WebSocket-Extensions") != null) {
            webSocket.failWebSocket(ProtocolException("Request header not permitted: 'Sec-WebSocket-Extensions'"), null)
        } else {
            // A WebSocket upgrade needs HTTP/1.1, so other protocols are excluded.
            val clientWithListener = client.newBuilder()
                .eventListener(EventListener5.NONE)
                .protocols(RealWebSocket.ONLY_HTTP1)
                .build()
            val modifiedRequest = request.newBuilder()
                .header("Upgrade", "websocket")
                .header("Connection", "Upgrade")
                .header("Sec-WebSocket-Key", webSocket.key)
                .header("Sec-WebSocket-Version", "13")
                .header("Sec-WebSocket-Extensions", "permessage-deflate")
                .build()
            val call = Exchange(clientWithListener, modifiedRequest, forWebSocket = true)
            webSocket.call = call
            call.enqueue(UpgradeCallback(webSocket, modifiedRequest))
        }

        // Open is sent even when the socket has already failed above.
        collector.trySend(WebSocketEvent.Open(webSocket))

        collector.awaitClose {
            // Closes with code 1000 (normal closure) only when the flag is set.
            if (manuallyClosedByFlow.value) {
                webSocket.close(1000, null)
            }
        }
    }
