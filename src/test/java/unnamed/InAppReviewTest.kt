package unnamed

import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The in-app review after a good rating: the chat tells the app of the thumb up, the patient has no
 * listing to offer (GET v1/listing), so the review flow starts; where the store's review flow can't
 * be had (no store here), the app's store page is opened instead. Runs in its own process: the
 * graph's base URL is read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class InAppReviewTest : StartedAppTest() {
    companion object {
        private val backend = LocalBackend { line -> "200 OK" to (if (line.startsWith("GET /v1/listing ")) """{"patients":[]}""" else "[]") }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun aGoodRatingOpensTheStorePageWhereTheReviewFlowFails() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        runBlocking { activity.carealot.dispatchEvent(ChatEvent.OnPositiveRatingClicked("c-1")) }
        AppHost.settleUntil { shadowOf(activity).peekNextStartedActivity()?.data != null }
        assertEquals("market://details?id=${activity.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }
}
