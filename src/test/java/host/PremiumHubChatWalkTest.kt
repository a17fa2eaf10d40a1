package host

import android.view.View
import backend.BackendServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AppNavigator
import unnamed.AppNavigator2
import unnamed.ComposeScreenFragment2
import unnamed.R
import unnamed.clickInWindows
import unnamed.windowTexts

/**
 * The premium hub from the started app against the backend stand-in (stubs/backend), on one's own
 * data with a premium-health category: the hub, opened as home opens it for a premium user, stores a
 * conversation for the tapped category and opens that conversation's chat. The stand-in's account
 * stays unpaid: the hub is opened by the test's own call. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "h1000dp")
class PremiumHubChatWalkTest : StartedAppTest() {
    companion object {
        val backend = BackendServer(referenceData { data ->
            val physiotherapy = Json.parseToJsonElement("""{"id": 10, "name": "PHYSIOTHERAPY", "priority": 1, "staff_only": false, "disabled": false, "key": "physiotherapy", "metadata": {"conversation_meta_init": {"premium_health": true}}}""")
            JsonObject(data + ("categories" to JsonArray(data["categories"]!!.jsonArray + physiotherapy)))
        })

        @JvmStatic
        @BeforeClass
        fun serve() { System.setProperty("doktor.api.url", backend.start()) }

        @JvmStatic
        @AfterClass
        fun stop() { backend.shutdown(); System.clearProperty("doktor.api.url") }
    }

    @Test
    fun aPremiumCategoryOpensItsConversationsChat() {
        val activity = startSignedUpForChat()
        // As SignatureFragment opens the hub on a premium user's card
        (activity.appNavigator as AppNavigator2).navigate(ComposeScreenFragment2())
        AppHost.settleUntil { "PHYSIOTHERAPY" in windowTexts() }
        clickInWindows("PHYSIOTHERAPY")
        AppHost.settleUntil { activity.findViewById<View>(R.id.inputLayout) != null }
        val conversation = backend.state.accounts.values.single().conversations.values.single()
        assertEquals(AppNavigator.conversationTag(conversation["id"]!!.jsonPrimitive.content), activity.screen()?.tag)
    }
}
