package unnamed

import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The premium hub's health profile in the started, signed-in app, opened as the hub opens it, its
 * assessment served by a local backend: it shows the latest result's categories (their links
 * decode with the graph's Json).
 * Runs in its own process: the graph's base URL is read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class PremiumHealthProfileTest : StartedAppTest() {
    companion object {
        private val backend = LocalBackend { line ->
            val body = when {
                "/v1/assessment " in line -> """{"results":[{"summary":"Earlier","createdAt":"2024-03-01T10:00:00Z","categoryResults":[]},""" +
                    """{"summary":"Latest","createdAt":"2025-03-01T10:00:00Z","categoryResults":[{"categoryId":"sleep","categoryName":"Sleep",""" +
                    """"categoryUrl":"https://health.example/sleep","header":"Good","subHeader":null,"scoreColor":"#00FF00","comments":[]}]},""" +
                    """{"summary":"First","createdAt":"2023-03-01T10:00:00Z","categoryResults":[]}]}"""
                "/v1/premium/user " in line -> """{"isPremium":true,"orgNumber":"556677-8899"}"""
                else -> "[]"
            }
            "200 OK" to body
        }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun theHealthProfileShowsTheLatestAssessment() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        signInStartedSdk()
        // As the premium hub opens it: a new fragment, no arguments
        (activity.appNavigator as AppNavigator).replaceFragment(ComposeHostFragment2())
        val root = activity.window.decorView
        AppHost.settleUntil { "Sleep" in AppHost.visibleTexts(root) }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is ComposeHostFragment2)
        // Only the latest result has a category
        assertTrue(AppHost.visibleTexts(root).toString(), "Sleep" in AppHost.visibleTexts(root))
    }
}
