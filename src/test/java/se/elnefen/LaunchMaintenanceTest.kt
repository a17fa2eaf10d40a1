/*
 * Starts the main activity against a local backend whose only successful answer is a downtime.json
 * listing one maintenance event, from an hour ago to two hours ahead. The test waits until the
 * maintenance text is visible. It then checks that the splash fragment holds the main content and
 * that some visible line announces the end of the window. The backend starts once before the class
 * and stops after it, so every request the launch makes reaches it.
 */
package se.elnefen

import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import java.time.ZonedDateTime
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
        /**
         * The window is built from the clock at each request, so it always spans the moment of the
         * request. Every other path gets a 500 with an empty object.
         */
        private val backend = LocalBackend { line ->
            val now = ZonedDateTime.now()
            val events = """{"type":"maintenance","start":"${now.minusHours(1)}","end":"${now.plusHours(2)}"}"""
            // The trailing space matches only the bare path just before the HTTP version, as in
            // "GET /downtime.json HTTP/1.1". A query string or a longer path does not match.
            if ("/downtime.json " in line) "200 OK" to """{"events":[$events]}""" else "500 Server Error" to "{}"
        }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    private fun texts(activity: DoktorMainActivity) = AppHost.visibleTexts(activity.window.decorView)

    @Test
    fun maintenanceNowShowsTheMaintenanceSplash() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        // The message shows only after the downtime answer has been handled, so the assertions
        // wait for it first.
        AppHost.settleUntil { "We are carrying out maintenance" in texts(activity) }
        assertTrue(activity.supportFragmentManager.findFragmentById(unnamed.R.id.main_content) is SplashScreenFragment)
        // The visible texts form the failure message. Only the prefix is checked, so the end
        // time's format is not pinned.
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("Maintenance is in progress until ") })
    }
}
