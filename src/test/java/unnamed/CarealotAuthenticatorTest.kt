package unnamed

import android.app.Activity
import java.net.ServerSocket
import kotlin.concurrent.thread
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A request the chat SDK's authenticated client gets back 401: the stored refresh token buys a new
 * pair at /v2/login/refresh, the pair is stored and the request is repeated with the new token.
 * Signed out, the 401 comes back as it is.
 */
@RunWith(RobolectricTestRunner::class)
class CarealotAuthenticatorTest {
    private val server = ServerSocket(0)
    private val seen = java.util.Collections.synchronizedList(mutableListOf<String>())

    @After
    fun tearDown() {
        stopKoin()
        System.clearProperty("doktor.api.url")
        server.close()
    }

    // Answers 401 to the old token, a new pair to the refresh and 200 to the new token; records each request line and credential.
    private fun serve() = thread(isDaemon = true) {
        runCatching {
            while (true) server.accept().use { socket ->
                val lines = socket.getInputStream().bufferedReader().lineSequence().takeWhile { it.isNotEmpty() }.toList()
                val auth = lines.firstOrNull { it.startsWith("Authorization:", true) }?.substringAfter(":")?.trim()
                seen += "${lines.first().substringBeforeLast(" ")} $auth"
                val (status, body) = when {
                    lines.first().contains("/v2/login/refresh") -> "200 OK" to """{"refresh_token":"refresh-2","access_token":"access-2"}"""
                    auth == "Bearer access-2" -> "200 OK" to "{}"
                    else -> "401 Unauthorized" to "{}"
                }
                socket.getOutputStream().apply {
                    write("HTTP/1.1 $status\r\nContent-Type: application/json\r\nContent-Length: ${body.length}\r\nConnection: close\r\n\r\n$body".toByteArray())
                    flush()
                }
            }
        }
    }

    @Test
    fun a401RefreshesTheTokensAndRepeatsTheRequest() {
        serve()
        val base = "http://127.0.0.1:${server.localPort}/"
        System.setProperty("doktor.api.url", base)
        CarealotSdk.initialise(RuntimeEnvironment.getApplication(), DoktorConfiguration().toCarealotConfig(), Activity::class.java, NoOpListener2(), null)
        val koin = ChatKoinContext.get()
        val tokens = koin.get<TokenProvider>()
        tokens.saveTokens("access-1", "refresh-1")

        val code = koin.get<OkHttpClient>(named("OKHTTP_AUTHENTICATED")).newCall(Request.Builder().url("${base}v2/account").build()).execute().use { it.code }

        assertEquals(200, code)
        assertEquals(listOf("GET /v2/account Bearer access-1", "POST /v2/login/refresh Bearer refresh-1", "GET /v2/account Bearer access-2"), seen.toList())
        assertEquals("access-2", tokens.getAccessToken())
        assertEquals("refresh-2", tokens.preferences.getString("refresh_token", null))

        // Signed out, a 401 is final: no refresh is tried (whose own 401 would nest refreshes until the client hangs)
        tokens.saveTokens(null, null)
        seen.clear()
        var signedOutCode = 0
        thread { signedOutCode = koin.get<OkHttpClient>(named("OKHTTP_AUTHENTICATED")).newCall(Request.Builder().url("${base}v2/account").build()).execute().use { it.code } }.join(10_000)
        assertEquals(401, signedOutCode)
        assertEquals(listOf("GET /v2/account null"), seen.toList())
    }
}
