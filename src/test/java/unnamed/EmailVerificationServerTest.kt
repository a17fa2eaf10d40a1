/*
 * Points the app's API base URL at a raw local socket server, starts the chat SDK and saves a
 * token pair, then sends the e-mail banner's verification request and checks what the server
 * received. A daemon thread accepts one connection at a time. It records the request line without
 * its HTTP version, together with the Authorization value, and answers with an empty 200 that
 * closes the connection. The test then polls the view model's state, idling the main looper
 * between polls, until the banner shows its result.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import java.net.ServerSocket
import java.util.Collections
import kotlin.concurrent.thread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The e-mail banner's send with the chat SDK started as the app starts it: the verification request
 * reaches the server at /account/email/verify with the signed-in user's token, and the banner then
 * offers the e-mail app.
 */
@RunWith(RobolectricTestRunner::class)
class EmailVerificationServerTest {
    /**
     * Port 0 lets the system choose a free port, which is read back through localPort.
     */
    private val server = ServerSocket(0)
    /**
     * Written by the server thread and read by the test thread, hence the synchronized wrapper.
     */
    private val seen = Collections.synchronizedList(mutableListOf<String>())

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("doktor.api.url")
        // Closing the socket makes the blocked accept throw; runCatching swallows that, which ends
        // the server thread's loop.
        server.close()
    }

    @Test
    fun theSendReachesTheServer() {
        thread(isDaemon = true) {
            runCatching {
                while (true) server.accept().use { socket ->
                    val lines = socket.getInputStream().bufferedReader().lineSequence().takeWhile { it.isNotEmpty() }.toList()
                    val auth = lines.firstOrNull { it.startsWith("Authorization:", true) }?.substringAfter(":")?.trim()
                    // For "POST /account/email/verify HTTP/1.1" with header "Authorization: Bearer
                    // access-1", this records "POST /account/email/verify Bearer access-1".
                    seen += "${lines.first().substringBeforeLast(" ")} $auth"
                    socket.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                }
            }
        }
        // Set before the SDK and the view model are built, so their requests go to the local
        // server.
        System.setProperty("doktor.api.url", "http://127.0.0.1:${server.localPort}/")
        val context = RuntimeEnvironment.getApplication()
        CarealotSdk.initialise(context, DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        ChatKoinContext.get().get<TokenProvider>().saveTokens("access-1", "refresh-1")
        // As the app graph builds it (index 36), over the SDK's instance.
        val viewModel = EmailVerificationViewModel(
            ErrorMapper(), DataStorage(context), CarealotImpl.instance, AccountHolder(UserProfileManager(DataStorage(context))),
            AccountItemsMapper(kotlinx.serialization.json.Json), BannerQueue(context), EventDispatcher(emptySet()),
        )

        viewModel.onEvent(EmailVerificationViewModel.Event.SendEmail)
        // Polls up to 50 times, 100 ms apart, so at most about five seconds. Once the result
        // shows, return@repeat skips the sleep in each remaining round, and the assertions below
        // fail if the result never came.
        repeat(50) {
            if (viewModel.state.value.event == EmailVerificationViewModel.BannerContent.EventWithResult) return@repeat
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(listOf("POST /account/email/verify Bearer access-1"), seen.toList())
        assertEquals(EmailVerificationViewModel.BannerContent.EventWithResult, viewModel.state.value.event)
    }
}
