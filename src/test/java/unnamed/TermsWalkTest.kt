package unnamed

import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * The terms on the home screen of the started, signed-in app against a local backend: the
 * overview's terms dialog shows until accepted; its accept sends the agreement (PUT /account
 * tc_agreed) and the signed-in account holds it. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class TermsWalkTest : StartedAppTest() {
    companion object {
        private val backend = LocalBackend { line ->
            when {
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
    fun acceptedTermsReachTheAccount() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = signInStartedSdk()
        val accounts = sdk.get<AccountRepository>()
        accounts.publishAccount(accounts.accountFlow.value!!.copy(termsAgreed = false))
        (activity.appNavigator as AppNavigator2).goHome()
        AppHost.settleUntil { windowTexts().contains("I accept") }

        clickInWindows("I accept")
        AppHost.settleUntil { accounts.accountFlow.value?.termsAgreed == true }
        assertTrue(backend.requests.toString(), backend.requests.contains("PUT /account tc_agreed=true"))
        assertEquals(true, accounts.accountFlow.value?.termsAgreed)
        assertFalse(windowTexts().contains("I accept"))
    }
}
