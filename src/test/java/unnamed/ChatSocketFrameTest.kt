/*
 * Tests the SDK's conversation socket against a local server socket that speaks just enough of the
 * WebSocket protocol. serveFrame answers the upgrade, waits for the client to send something and
 * writes one unmasked text frame. The SDK is pointed at the server through the doktor.api.url
 * property before it starts, and trackConversation opens the connection. The tests check a chat
 * frame reaching the store, including after a reset, a call frame reaching the call state machine,
 * and the count of connection attempts when every connection fails.
 */
package unnamed

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import java.net.ServerSocket
import java.security.MessageDigest
import java.time.ZonedDateTime
import java.util.Base64
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class ChatSocketFrameTest {
    /**
     * Port 0 binds any free port; the tests read it back as localPort for the API address.
     */
    private val server = ServerSocket(0)

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("doktor.api.url")
        server.close()
    }

    // Answers the socket's handshake, waits for the subscription and sends one chat frame.
    private fun serveFrame(frame: String) = thread {
        val socket = server.accept()
        val reader = socket.getInputStream().bufferedReader()
        // Header lines are read up to the blank line that ends the request, and the key header's
        // name is matched ignoring case; if it is missing, first throws on this thread.
        val key = generateSequence { reader.readLine() }.takeWhile { it.isNotEmpty() }
            .first { it.startsWith("Sec-WebSocket-Key:", true) }.substringAfter(":").trim()
        // The accept value is the Base64 of the SHA-1 of the client's key joined with the
        // protocol's fixed GUID, as the WebSocket handshake requires.
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()),
        )
        val out = socket.getOutputStream()
        out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
        // Blocks until the client sends at least one byte after the handshake, so the frame goes
        // out only after the client has started talking.
        reader.read()
        val payload = frame.toByteArray()
        // 0x81 marks a final text frame; 126 says a 16-bit big-endian length follows, so the
        // payload must stay under 65536 bytes.
        out.write(byteArrayOf(0x81.toByte(), 126, (payload.size shr 8).toByte(), payload.size.toByte()) + payload)
        out.flush()
    }

    @Test
    fun aChatFrameWithItsDateReachesTheChatStoreAlsoAfterAReset() = runBlocking {
        serveFrame("""{"message":{"type":"chat","id":7,"created":"2024-03-01T10:15:30+01:00","conversation_id":"c1","created_by_id":"s1","data":{"text":"Hello from the clinic"}}}""")
        // The server thread is already waiting on accept when the address is set and the SDK is
        // started.
        System.setProperty("doktor.api.url", "http://127.0.0.1:${server.localPort}/")
        val app = RuntimeEnvironment.getApplication()
        CarealotSdk.initialise(app, DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        val koin = ChatKoinContext.get()
        koin.get<ConversationSocketManager>().trackConversation("c1")

        // Waits up to 20 s for the first text message in the store's stream.
        val message = withTimeout(20_000) { koin.get<ReactiveStore>().messageStream.filterIsInstance<TextMessage>().first() }
        assertEquals(ZonedDateTime.parse("2024-03-01T10:15:30+01:00"), message.created)
        assertEquals("c1", message.conversationId)
        assertEquals("Hello from the clinic", message.text)

        // 30 s in the background the session drops the socket (SessionService's onStop); back in front, the next track connects again
        val sockets = koin.get<ConversationSocketManager>()
        // The reset drops the first socket; the second serveFrame accepts the new connection that
        // the next trackConversation opens.
        sockets.reset()
        serveFrame("""{"message":{"type":"chat","id":9,"created":"2024-03-01T11:00:00+01:00","conversation_id":"c1","created_by_id":"s1","data":{"text":"Welcome back"}}}""")
        sockets.trackConversation("c1")
        // Matching on the text keeps the first frame's message from ending the wait.
        withTimeout(20_000) { koin.get<ReactiveStore>().messageStream.filterIsInstance<TextMessage>().first { it.text == "Welcome back" } }
        // Makes runBlocking return Unit, because a JUnit test method must return void.
        Unit
    }

    @Test
    fun aStaffCallFrameRingsTheCallStateMachine() {
        serveFrame("""{"message":{"type":"call","id":8,"created":"2024-03-01T10:16:00+01:00","conversation_id":"c1","created_by_id":"s1","data":{"call_state":"outgoing","reason":"dialing","session_id":"session-1"}}}""")
        System.setProperty("doktor.api.url", "http://127.0.0.1:${server.localPort}/")
        CarealotSdk.initialise(RuntimeEnvironment.getApplication(), DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        val koin = ChatKoinContext.get()
        koin.get<ConversationSocketManager>().trackConversation("c1")

        // The session's socket collector hands the call's state to the machine, which publishes it on its own dispatcher
        val machine = koin.get<CallStateMachine>()
        // Polls up to 200 times at 100 ms, about 20 s, until the machine's state names a
        // conversation; the assertion below reports any timeout.
        repeat(200) { if (machine.callStateFlow.value.conversationId == null) Thread.sleep(100) }
        // The frame's outgoing call with session-1 is expected as a declined state for c1,
        // carrying the frame's id 8.
        assertEquals(CallStateMachine.CallStateEvent(CallState2.DeclinedState("session-1"), "c1", 8), machine.callStateFlow.value)
    }

    @Test
    fun aFailingSocketIsRetriedTwiceOnly() {
        // Each connection is closed before the handshake's answer, so each attempt fails
        val attempts = AtomicInteger()
        // runCatching swallows the accept failure once tearDown closes the server, and the loop
        // then ends; an attempt is counted only after its connection is closed.
        thread { while (!server.isClosed) runCatching { server.accept().close(); attempts.incrementAndGet() } }
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The active network is given internet and validated capabilities before the SDK starts,
        // so it reports as online.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        System.setProperty("doktor.api.url", "http://127.0.0.1:${server.localPort}/")
        CarealotSdk.initialise(RuntimeEnvironment.getApplication(), DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        ChatKoinContext.get().get<ConversationSocketManager>().trackConversation("c1")

        Thread.sleep(6_000)
        // After 6 s, exactly 3 connections were seen: the first attempt plus two retries.
        assertEquals(3, attempts.get())
    }
}
