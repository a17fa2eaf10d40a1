/*
 * Starts the SDK against a bare local server socket, stores tokens and tracks a conversation, then
 * reads the headers of the first handshake to find the access token in Sec-WebSocket-Protocol.
 */
package unnamed

import android.app.Activity
import java.net.ServerSocket
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebSocketHeadersFactoryTest {
    /**
     * Port 0 lets the system choose a free port, which the test puts into doktor.api.url.
     */
    private val server = ServerSocket(0)

    @After
    fun tearDown() {
        // Clears the global Koin context and the property, so later tests in this process start
        // without them.
        stopKoin()
        System.clearProperty("doktor.api.url")
        server.close()
    }

    @Test
    fun theSocketsHandshakeCarriesTheStoredAccessTokenAsItsProtocol() {
        // The header lines of the first handshake the server receives
        val handshake = CompletableFuture<List<String>>()
        thread {
            server.accept().use { socket ->
                handshake.complete(socket.getInputStream().bufferedReader().lineSequence().takeWhile { it.isNotEmpty() }.toList())
            }
        }
        System.setProperty("doktor.api.url", "http://127.0.0.1:${server.localPort}/")
        CarealotSdk.initialise(RuntimeEnvironment.getApplication(), DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        val koin = ChatKoinContext.get()
        koin.get<TokenProvider>().saveTokens("access-token-1", "refresh-token-1")
        koin.get<ConversationSocketManager>().trackConversation("c1")

        // Header names match without regard to case; the test fails if no request arrives within
        // 20 seconds.
        val protocol = handshake.get(20, TimeUnit.SECONDS).first { it.startsWith("sec-websocket-protocol:", true) }
        assertEquals("access-token-1", protocol.substringAfter(":").trim())
    }
}
