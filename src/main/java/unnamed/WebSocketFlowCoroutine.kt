package unnamed

import java.util.Random
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.ws.RealWebSocket

internal suspend fun WebSocketFlowCoroutine(client: OkHttpClient, request: Request, collector: ProducerScope<WebSocketEvent>) {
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

        // connect() rejects a caller-supplied extensions header, because it sets its own
        // permessage-deflate value, and upgrades over HTTP/1.1 only.
        webSocket.connect(client)

        // Initialized is sent even when the socket has already failed above.
        collector.trySend(WebSocketEvent.Initialized(webSocket))

        collector.awaitClose {
            // Closes with code 1000 (normal closure) only when the flag is set.
            if (manuallyClosedByFlow.value) {
                webSocket.close(1000, null)
            } else {
                webSocket.cancel()
            }
        }
    }
