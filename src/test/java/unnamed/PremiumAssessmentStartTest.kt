package unnamed

import android.content.Intent
import android.net.Uri
import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The premium assessment in the started, signed-in app of a premium user, its backend local: the
 * assessment link (as its push opens it) opens the health profile with the assessment dialog over it; its button
 * asks the backend for a conversation in the assessment's category; the chat's close in that
 * category shows the finished dialog.
 * Runs in its own process: the graph's base URL is read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class PremiumAssessmentStartTest : StartedAppTest() {
    companion object {
        private val backend = LocalBackend { line ->
            when {
                "/v1/premium/user " in line -> "200 OK" to """{"isPremium":true,"orgNumber":"556677-8899"}"""
                "/v1/assessment " in line -> "200 OK" to """{"results":[]}"""
                "GET /v2/categories" in line -> "200 OK" to """[{"id":5,"name":"Health check","priority":0,"staff_only":false,""" +
                    """"disabled":false,"metadata":{"conversation_meta_init":{"premium_health":true,"premium_assessment":true}}}]"""
                // Refused: the chat is not opened here
                "POST /v2/conversations " in line -> "500 Internal Server Error" to "{}"
                else -> "200 OK" to "[]"
            }
        }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun theAssessmentOpensItsDialogsAndStartsItsConversation() {
        val controller = Robolectric.buildActivity(DoktorMainActivity::class.java).setup()
        val activity = controller.get()
        val sdk = signInStartedSdk()
        runBlocking { sdk.get<CategoryRepository>().refreshCategories() }
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/?show=assessment")))
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentByTag("premium_assessment_dialog") != null }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is ComposeHostFragment2)
        (activity.supportFragmentManager.findFragmentByTag("premium_assessment_dialog") as PremiumAssessmentDialog).dismissNow()

        val root = activity.window.decorView
        val start = activity.getString(R.string.health_assessment_start)
        AppHost.settleUntil { start in AppHost.visibleTexts(root) }
        AppHost.clickText(root, start)
        AppHost.settleUntil { backend.requests.any { it.startsWith("POST /v2/conversations") } }
        assertEquals(5, backend.requests.filter { it.startsWith("POST /v2/conversations") }.map { Regex("\"category_id\":(\\d+)").find(it)!!.groupValues[1].toInt() }.single())

        runBlocking { sdk.dispatchEvent(ChatEvent.OnChatCloseRequested(ConversationEvent.ConversationArchived("c-5", 5))) }
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentByTag("premium_assessment_dialog") != null }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("premium_assessment_dialog") is PremiumAssessmentDialog)
    }
}
