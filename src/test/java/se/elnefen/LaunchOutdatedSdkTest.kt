/*
 * Opens a raw HTTP responder on a free port and points the app's API base URL at it through a
 * system property, then launches the main activity and waits for the unsupported-version string.
 * Only the minimum-SDK path answers successfully, with build number 99.0.0, so the installed SDK
 * is below it; every other request gets a 500. After the class, the property is cleared and the
 * server socket is closed, which ends the accept loop.
 */
package se.elnefen

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.net.ServerSocket
import kotlin.concurrent.thread
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity
import unnamed.SplashScreenFragment

/**
 * A launch whose SDK version is below the served minimum shows the splash with the
 * unsupported-version message, not the login screen. Runs in its own process: the graph's base URL
 * is read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class LaunchOutdatedSdkTest : StartedAppTest() {
    companion object {
        /**
         * Port 0 lets the system pick a free port, which is read back through localPort.
         */
        private val server = ServerSocket(0)

        @JvmStatic
        @BeforeClass
        fun serve() {
            // This must be set before the activity builds the graph, because the base URL is read
            // once per process.
            System.setProperty("doktor.api.url", "http://localhost:${server.localPort}/")
            thread(isDaemon = true) {
                // runCatching catches the exception that accept throws once stop closes the
                // socket, so the daemon thread ends without failing the test.
                runCatching {
                    // Each connection serves one request: only the request line is read, headers
                    // and body are ignored, and use closes the socket afterwards.
                    while (true) server.accept().use { socket ->
                        val line = socket.getInputStream().bufferedReader().readLine()
                        val (status, body) =
                            if ("/version/min/sdk/android " in line) "200 OK" to """{"build_number":"99.0.0"}""" else "500 Server Error" to "{}"
                        socket.getOutputStream().apply {
                            // Content-Length counts bytes, not characters. Connection: close tells
                            // the client not to reuse the socket, which fits the
                            // one-request-per-connection loop.
                            write("HTTP/1.1 $status\r\nContent-Type: application/json\r\nContent-Length: ${body.toByteArray().size}\r\nConnection: close\r\n\r\n$body".toByteArray())
                            flush()
                        }
                    }
                }
            }
        }

        @JvmStatic
        @AfterClass
        fun stop() {
            System.clearProperty("doktor.api.url")
            server.close()
        }
    }

    @Test
    fun anOutdatedSdkShowsTheUnsupportedVersionSplash() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        // The expected text comes from the app's resources, so the check follows whichever
        // translation the resource resolves to.
        val message = activity.getString(unnamed.R.string.no_longer_support_this_version)
        AppHost.settleUntil { message in AppHost.visibleTexts(activity.window.decorView) }
        assertTrue(AppHost.visibleTexts(activity.window.decorView).toString(), message in AppHost.visibleTexts(activity.window.decorView))
        assertTrue(activity.supportFragmentManager.findFragmentById(unnamed.R.id.main_content) is SplashScreenFragment)
    }
}
