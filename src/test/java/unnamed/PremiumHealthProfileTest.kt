package unnamed

import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import se.elnefen.main.DoktorMainActivity

/**
 * The premium hub's health profile in the started, signed-in app, opened as the hub opens it, its
 * assessment served by a local backend: it shows the latest result's categories (their links
 * decode with the graph's Json). Outside opening hours its start button shows the closed dialog,
 * which its OK button closes.
 * Runs in its own process: the graph's base URL is read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class PremiumHealthProfileTest : StartedAppTest() {
    companion object {
        private val now = ZonedDateTime.now().withNano(0)
        // Closed now, open again in two hours
        private val HOURS = """{"text":"Open 8-22","closed":[{"from":"${now.minusHours(1)}","to":"${now.plusHours(2)}","code":"night","text":"Night"}]}"""

        private val backend = LocalBackend { line ->
            val body = when {
                "GET /v2/categories" in line -> """[{"id":5,"name":"Health check","priority":0,"staff_only":false,""" +
                    """"disabled":false,"metadata":{"conversation_meta_init":{"premium_health":true,"premium_assessment":true}}}]"""
                line.startsWith("GET /business_hours ") -> HOURS
                line.startsWith("POST /v2/conversations ") -> return@LocalBackend "403 Forbidden" to
                    """{"error":{"code":"business_hours.closed","details":{"hours":$HOURS}}}"""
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
        val sdk = signInStartedSdk()
        runBlocking { sdk.get<CategoryRepository>().refreshCategories() }
        // As the premium hub opens it: a new fragment, no arguments
        (activity.appNavigator as AppNavigator).replaceFragment(ComposeHostFragment2())
        val root = activity.window.decorView
        AppHost.settleUntil { "Sleep" in AppHost.visibleTexts(root) }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is ComposeHostFragment2)
        // Only the latest result has a category
        assertTrue(AppHost.visibleTexts(root).toString(), "Sleep" in AppHost.visibleTexts(root))

        AppHost.clickText(root, activity.getString(R.string.health_assessment_start))
        fun closedDialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing && "Open 8-22" in AppHost.visibleTexts(it.window!!.decorView) }
        AppHost.settleUntil { closedDialogs().isNotEmpty() }
        AppHost.clickText(closedDialogs().single().window!!.decorView, activity.getString(R.string.Ok))
        AppHost.settleUntil { closedDialogs().isEmpty() }
        assertTrue(closedDialogs().isEmpty())
    }
}
