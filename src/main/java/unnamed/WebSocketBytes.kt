package unnamed

import okhttp3.WebSocket
import okio.ByteString

/**
 * A binary frame received on a web socket.
 */
data class WebSocketBytes(override val webSocket: WebSocket, val bytes: ByteString) : WebSocketEvent()
