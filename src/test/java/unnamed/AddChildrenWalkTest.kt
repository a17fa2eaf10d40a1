package unnamed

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
 * Adding a child from the home pop-up in the started, signed-in app against a local backend: the
 * add children screen (as the pop-up opens it) registers the child's name and personal number
 * (POST /v2/patient/profile), the account holds the new profile and the listing offer follows; a
 * child added by name and number (the listing's screen) is sent under the same keys.
 * Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AddChildrenWalkTest : StartedAppTest() {
    companion object {
        private val backend = LocalBackend { line ->
            when {
                line.startsWith("POST /v2/patient/profile ") -> "200 OK" to """{"id":"child-9","name":"Lisa Berg","type":"child",""" +
                    """"created":"2024-01-01T10:00:00+01:00","data":{"security_number":"201501011234"}}"""
                line.startsWith("GET /conversations ") -> "200 OK" to """{"conversations":[],"profiles":[]}"""
                else -> "200 OK" to "{}"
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
    fun theRegisteredChildJoinsTheAccountAndTheListingOfferFollows() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = signInStartedSdk()

        (activity.appNavigator as AppNavigator2).openSettings(true)
        AppHost.settleUntil { windowTexts().contains("Register profiles") }
        textFields()[0].type("Lisa Berg")
        textFields()[1].type("201501011234")
        clickInWindows("Register profiles")
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_content) !is ComposeFragment4 }

        val sent = backend.requests.filter { it.startsWith("POST /v2/patient/profile ") }
        assertEquals(1, sent.size)
        assertTrue(sent.toString(), "\"Lisa Berg\"" in sent.single() && "201501011234" in sent.single())
        assertEquals(listOf("child-9"), sdk.get<AccountRepository>().accountFlow.value?.profiles?.map { it.id })
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content).toString(),
            activity.supportFragmentManager.findFragmentById(R.id.main_content) !is ComposeFragment4)

        // The listing's add children screen adds a child the lookup did not find by name and number.
        runBlocking { sdk.addChild("Max Berg", "201801011234") }
        assertEquals("POST /v2/patient/profile {\"name\":\"Max Berg\",\"security_number\":\"201801011234\"}", backend.requests.last())
    }
}
