package se.elnefen

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.net.ServerSocket
import java.time.ZonedDateTime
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
 * A launch during a maintenance window that downtime.json announces for now shows the splash with
 * the maintenance message. Runs in its own process: the graph's base URL is read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class LaunchMaintenanceTest : StartedAppTest() {
    companion object {
        private val server = ServerSocket(0)

        @JvmStatic
        @BeforeClass
        fun serve() {
            System.setProperty("doktor.api.url", "http://localhost:${server.localPort}/")
            thread(isDaemon = true) {
                runCatching {
                    while (true) server.accept().use { socket ->
                        val line = socket.getInputStream().bufferedReader().readLine()
                        val now = ZonedDateTime.now()
                        val events = """{"type":"maintenance","start":"${now.minusHours(1)}","end":"${now.plusHours(2)}"}"""
                        val (status, body) = if ("/downtime.json " in line) "200 OK" to """{"events":[$events]}""" else "500 Server Error" to "{}"
                        socket.getOutputStream().apply {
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

    private fun texts(activity: DoktorMainActivity) = AppHost.visibleTexts(activity.window.decorView)

    @Test
    fun maintenanceNowShowsTheMaintenanceSplash() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settleUntil { "We are carrying out maintenance" in texts(activity) }
        assertTrue(activity.supportFragmentManager.findFragmentById(unnamed.R.id.main_content) is SplashScreenFragment)
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("Maintenance is in progress until ") })
    }
}
