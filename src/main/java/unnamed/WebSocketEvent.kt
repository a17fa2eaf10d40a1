/*
 * Models the OkHttp WebSocket lifecycle as a sealed set of events, so a when over them can be
 * exhaustive. Initialized and OnOpen carry the concrete RealWebSocket, while the closing, closed
 * and failure events carry the WebSocket interface with a close code and reason, or an error.
 */
package unnamed

import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.internal.ws.RealWebSocket

sealed class WebSocketEvent {

    abstract val webSocket: WebSocket

    data class Initialized(override val webSocket: RealWebSocket) : WebSocketEvent()

    data class OnOpen(
        override val webSocket: RealWebSocket,
        val response: Response?
    ) : WebSocketEvent()

    data class OnClosing(
        override val webSocket: WebSocket,
        val code: Int,
        val reason: String
    ) : WebSocketEvent()

    data class OnClosed(
        override val webSocket: WebSocket,
        val code: Int,
        val reason: String
    ) : WebSocketEvent()

    data class OnFailure(
        override val webSocket: WebSocket,
        val throwable: Throwable,
        val response: Response?
    ) : WebSocketEvent()
}
