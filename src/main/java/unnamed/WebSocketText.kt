package unnamed

import okhttp3.WebSocket

/**
 * Text event on a web socket. Equality and hashing use the socket and the data only.
 */
class WebSocketText /**
 * Constructs a new text event.
 *
 * @param webSocket The web socket.
 * @param data      The data received on the web socket.
 */
(override val webSocket: WebSocket, data: String) : WebSocketEvent() {
    /**
     * Gets the data received on the web socket.
     */
    val data: String
    /**
     * Determines whether some other [Any] is equal to this instance.
     *
     * @param other The object to compare with the current instance.
     * @return `true` if this instance and [other] are equal; otherwise, `false`.
     */
     override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is WebSocketText) {
            false
        } else {
            val fw = other
            // The socket is compared with equals first; the data is checked only when the sockets
            // match.
            if (webSocket != fw.webSocket) {
                false
            } else data == fw.data
        }
    }

    /**
     * Returns the hash code for this instance.
     *
     * @return A 32-bit signed [Int] hash code.
     */
    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal events hash alike.
        var result = webSocket.hashCode()
        result = result * 31 + data.hashCode()
        return result
    }

    /**
     * Convert each event into readable string.
     */
    override fun toString(): String {
        return "Text(webSocket=$webSocket, data=$data)"
    }

    // data is declared without an initializer and assigned here from the constructor argument.
    init {
        this.data = data
    }

}
