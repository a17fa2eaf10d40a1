/*
 * Keeps an OkHttp web socket connection and turns its callbacks into flows: each raw event goes to
 * events, parsed messages and reconnect notices go to connectionEvents, and connectionStateFlow
 * tracks Connected or Disconnected. connect holds a mutex while it starts a watcher that retries
 * whenever connectivity reports Connected, then calls connectWebSocket, which launches the
 * collection and passes each event to handleEvent. The isConnecting flag blocks new attempts until
 * a close, a failure or a cancelled collection clears it. A close with code 4401 while online
 * refreshes the session token under a lock on the session and opens a new socket.
 */
package unnamed

import java.time.ZonedDateTime
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import se.elnefen.carealot.internal.data.models.messages.SocketMessageParser
class SocketClient(
    private val okHttpClient: OkHttpClient,
    private val socketRequestProvider: SocketRequestProvider,
    internal val networkConnectivityChecker: NetworkConnectivityChecker,
    private val socketMessageParser: SocketMessageParser,
    private val carealotImpl: CarealotImpl
) {
    /**
     * With no replay or buffer, emit suspends until current subscribers take the value, and a
     * value sent while nobody subscribes is lost.
     */
    private val connectionFlow = MutableSharedFlow<IncomingSocketMessage>()

    val connectionEvents = connectionFlow.asSharedFlow()

    private val eventFlow = MutableSharedFlow<WebSocketEvent>()

    val events = eventFlow.asSharedFlow()

    private val _connectionState =
        MutableStateFlow<SocketConnectionState>(SocketConnectionState.Disconnected)
    val connectionStateFlow = _connectionState.asStateFlow()

    private val connectMutex = Mutex()
    private var connectivityJob: Job? = null
    /**
     * Reset on connect, on any received text or bytes and on close; the failure branch retries
     * only while it is below 2.
     */
    internal var reconnectAttempts = 0
    /**
     * Set by the Initialized event and cleared before each attempt and on close.
     */
    private var webSocket: WebSocket? = null
    /**
     * Set when a connection attempt starts and cleared by Closed, Failure or the collection's
     * cancellation, so repeated connect calls do not open a second socket.
     */
    private var isConnecting = false

    suspend fun connectWebSocket(isReconnect: Boolean) {
        if (isConnecting) {
            return
        }

        // The old socket reference is dropped and state shows Disconnected until the new socket's
        // OnOpen sets Connected.
        _connectionState.value = SocketConnectionState.Disconnected
        webSocket = null
        isConnecting = true
        // The collection runs as a child of the caller's job, so this call returns right after
        // starting it, and cancelling the caller ends the collection.
        CoroutineScope(coroutineContext).launch {
            okHttpClient.webSocketEvents(socketRequestProvider())
                .onCompletion { cause ->
                    _connectionState.value = SocketConnectionState.Disconnected
                    // A cancelled collection (the session's reset) delivers no Closed event: the next
                    // connect opens the socket again.
                    if (cause is kotlinx.coroutines.CancellationException) isConnecting = false
                }
                .collect { event ->
                    eventFlow.emit(event)
                    // Events reach events before they are handled, so a slow subscriber also
                    // delays state changes.
                    handleEvent(event, isReconnect)
                }
        }
    }


    /**
     * Returns false and changes nothing while an attempt is in progress; otherwise replaces any
     * earlier connectivity watcher, resets the retry count, starts an attempt and returns true.
     */
    suspend fun connect(isReconnect: Boolean): Boolean {
        connectMutex.withLock {
            if (isConnecting) {
                return false
            }
            // Reconnects whenever the network becomes available again
            connectivityJob?.cancel()
            connectivityJob = CoroutineScope(coroutineContext).launch {
                networkConnectivityChecker.connectivityState.collect { state ->
                    if (state == ConnectivityStatus.Connected) {
                        // Each Connected value starts an attempt marked as a reconnect, which is
                        // skipped while another attempt holds isConnecting.
                        connectWebSocket(true)
                    }
                }
            }
            reconnectAttempts = 0
            connectWebSocket(isReconnect)
            return true
        }
    }

    private suspend fun handleEvent(event: WebSocketEvent, isReconnect: Boolean) {
        when (event) {
            is WebSocketEvent.Initialized -> webSocket = event.webSocket

            is WebSocketEvent.OnOpen -> {
                // Only reconnects announce themselves, with a Reconnected message stamped with the
                // current time, before state turns Connected.
                if (isReconnect) {
                    connectionFlow.emit(
                        IncomingSocketMessage.Reconnected(type = "reconnect", created = ZonedDateTime.now())
                    )
                }

                _connectionState.value = SocketConnectionState.Connected
                LogHelper.info("SocketClient", "WebSocket OnOpen (isReconnect=${isReconnect})")
            }

            is WebSocketText -> {
                LogHelper.debug("SocketClient", "WebSocket OnMessage (data=${event.data})")
                // Any incoming data shows the link works, so the retry count starts again from
                // zero.
                reconnectAttempts = 0

                // A message that fails to parse is logged and dropped without affecting the
                // connection.
                runCatching { socketMessageParser.parse(event.data) }
                    .onSuccess { message -> connectionFlow.emit(message) }
                    .onFailure { th ->
                        LogHelper.errorWithThrowable("SocketClient", "WebSocket parsing fail (data=${event.data})", th)
                    }
            }

            is WebSocketBytes -> {
                reconnectAttempts = 0
            }

            is WebSocketEvent.OnClosing -> {
                LogHelper.info("SocketClient", "WebSocket OnClosing (reason=${event.reason}, code=${event.code}).")
            }

            is WebSocketEvent.OnClosed -> {
                // A close ends the attempt: state, flag, socket and retry count are reset so a
                // later connect can start again.
                _connectionState.value = SocketConnectionState.Disconnected
                isConnecting = false
                webSocket = null
                reconnectAttempts = 0
                LogHelper.info("SocketClient", "WebSocket OnClosed (reason=${event.reason}, code=${event.code}).")

                // 4401 - custom code for token expired
                if (event.code == 4401 &&
                    networkConnectivityChecker.connectivityStatus() == ConnectivityStatus.Connected
                ) {
                    // Refresh token
                    val session = carealotImpl.auth.value
                    // The token this connection used is read before locking; if a different token
                    // is current under the lock, another caller has already refreshed it (used A,
                    // current B gives Success(B) without a refresh).
                    val usedToken = session.sessionManager.currentToken()
                    val result = if (usedToken == null) {
                        LogHelper.error("SocketClient", "Can't refresh token - no access token available (logged out?)")
                        Result2.Failure(
                            "No access token (logged out?)",
                            IllegalStateException("No access token")
                        )
                    } else {
                        // Locking on the session serialises this check with other code
                        // synchronised on it, so several 4401 closes that share one token trigger
                        // one refresh.
                        synchronized(session) {
                            val currentToken = session.sessionManager.currentToken()
                            if (currentToken != null && usedToken != currentToken) {
                                LogHelper.debug("SocketClient", "Token refresh skipped - token already updated by other thread")
                                Result2.Success(currentToken)
                            } else {
                                // If access token is the same as used in connection
                                // call refresh
                                session.refresh()
                            }
                        }
                    }

                    // A successful refresh opens a new socket as a first connection, so no
                    // Reconnected message is sent; a failure leaves the socket closed.
                    if (result is Result2.Failure) {
                        LogHelper.error("SocketClient", "Failed to refresh token for socket connection")
                    } else if (result is Result2.Success) {
                        LogHelper.info("SocketClient", "Token refresh from socket connection successful")
                        connectWebSocket(false)
                    }
                }
            }

            is WebSocketEvent.OnFailure -> {
                LogHelper.warn("SocketClient", "WebSocket OnFailure (error=${event.throwable}).")

                // A failure during an attempt clears the flag and, while online with
                // reconnectAttempts below 2, runs a retry collector in a scope that suspends this
                // handler until it finishes; a failure with no attempt in progress only resets the
                // count.
                if (isConnecting) {
                    isConnecting = false

                    if (networkConnectivityChecker.connectivityStatus() == ConnectivityStatus.Connected &&
                        reconnectAttempts < 2
                    ) {
                        coroutineScope { WebSocketEventCollector(this@SocketClient).collect(this) }
                    }
                } else {
                    reconnectAttempts = 0
                }
            }

            else -> Unit
        }
    }
}

/**
 * Opens a web socket for the request and hands on its events; the socket is closed when the
 * collector stops.
 */
internal fun OkHttpClient.webSocketEvents(request: Request): Flow<WebSocketEvent> = callbackFlow {
    // Each collection runs this block again, handing a fresh producer scope to
    // WebSocketFlowCoroutine.
    WebSocketFlowCoroutine(this@webSocketEvents, request, this)
}
