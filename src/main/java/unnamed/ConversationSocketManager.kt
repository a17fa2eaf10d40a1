package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.WebSocket

/**
 * The conversations whose socket events the app follows. The socket client is connected on the
 * first subscription; each conversation is subscribed over the socket once it is open, and all of
 * them again on every later open, so a reconnect keeps them.
 */
class ConversationSocketManager(
    private val socketClient: SocketClient,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val subscriptions = LinkedHashSet<String>()
    private var webSocket: WebSocket? = null
    private var connection: Job? = null

    /**
     * A conversation already followed is not sent again until the next open.
     */
    fun subscribe(conversationId: String) {
        val socket = synchronized(subscriptions) {
            if (!subscriptions.add(conversationId)) return
            if (connection?.isActive != true) {
                connection = connect()
            }
            webSocket
        }
        socket?.send(subscribeFrame(conversationId))
    }

    fun trackConversation(conversationId: String) = subscribe(conversationId)

    /**
     * Sends the text on the open socket; false when none is open.
     */
    fun send(text: String): Boolean = synchronized(subscriptions) { webSocket }?.send(text) ?: false

    /**
     * Drops the connection and every subscription; the next subscribe connects again.
     */
    fun reset() {
        synchronized(subscriptions) {
            connection?.cancel()
            webSocket = null
            subscriptions.clear()
        }
    }

    private fun connect(): Job {
        // A connection that reset dropped ends first, so the socket client has let its socket go.
        val dropped = connection
        return CoroutineScope(ioDispatcher).launch {
            dropped?.join()
            // Collecting starts before the connect, so the open of this connection is not missed.
            launch(start = CoroutineStart.UNDISPATCHED) {
                socketClient.events.collect { event -> onEvent(event) }
            }
            socketClient.connect(false)
        }
    }

    private fun onEvent(event: WebSocketEvent) {
        when (event) {
            is WebSocketEvent.OnOpen -> {
                val ids = synchronized(subscriptions) {
                    webSocket = event.webSocket
                    subscriptions.toList()
                }
                ids.forEach { event.webSocket.send(subscribeFrame(it)) }
            }

            is WebSocketEvent.OnClosed, is WebSocketEvent.OnFailure -> synchronized(subscriptions) {
                webSocket = null
            }

            else -> Unit
        }
    }

    private fun subscribeFrame(conversationId: String): String = buildJsonObject {
        put("type", "subscribe")
        put("conversation_id", conversationId)
    }.toString()
}
