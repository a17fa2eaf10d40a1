/*
 * Runs the logged-out app against a local backend that is started once for the class and stopped
 * after it. The backend matches the start of each request line. Login and token refresh get the
 * same token pair, and account and conversation calls get fixed bodies. Every other request gets
 * 200 with an empty JSON array. The test opens the debug sheet over the login fragment, types into
 * the first two text fields, and waits for the SDK state to become Ready before checking the
 * recorded login request, the stored access token and the next screen.
 */
package unnamed

import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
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
 * The debug login in the started, logged-out app against a local backend: the login screen's debug
 * sheet (its entry shows in a debuggable build) hands its credentials to the login screen, which
 * logs in by password through the chat SDK (POST /login); the tokens are stored and home shows.
 * Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class DebugLoginWalkTest : StartedAppTest() {
    companion object {
        /**
         * Lazy, so the token is built on first use, when the backend answers a login.
         */
        private val token by lazy { testJwt("""{"sub":"dev-1","exp":4102444800}""") }

        /**
         * Each branch yields a status line paired with a JSON body.
         */
        private val backend = LocalBackend { line ->
            when {
                // Refresh is answered with the same tokens as login.
                line.startsWith("POST /login ") || line.startsWith("POST /v2/login/refresh ") ->
                    "200 OK" to """{"access_token":"$token","refresh_token":"refresh-1"}"""
                line.startsWith("GET /v2/account") -> "200 OK" to """{"id":"1","created":"2024-01-01T10:00:00+01:00","name":"Dev",""" +
                    """"email":"dev@example.org","tc_agreed":true,"current_email_verified":true}"""
                line.startsWith("GET /conversations ") -> "200 OK" to """{"conversations":[],"profiles":[]}"""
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
    fun theSheetsCredentialsLogInByPassword() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settleUntil { windowTexts().contains("Log in with BankID") }
        val login = activity.supportFragmentManager.findFragmentById(R.id.main_content) as LoginFragment
        // The sheet is shown on the login fragment's parent manager directly, without going
        // through its entry.
        LoginSheet().show(login.parentFragmentManager, null)
        AppHost.settleUntil { windowTexts().contains("Debug menu") }
        textFields()[0].type("dev@example.org")
        textFields()[1].type("secret")
        clickInWindows("Continue")
        val sdk = CarealotImpl.instance
        AppHost.settleUntil { sdk.stateFlow.value == LoginState.Ready }

        // The form body is URL-encoded, so the @ of the typed address appears as %40.
        assertTrue(backend.requests.toString(), backend.requests.contains("POST /login email=dev%40example.org&password=secret"))
        assertEquals(token, sdk.get<TokenProvider>().getAccessToken())
        assertEquals(LoginState.Ready, sdk.stateFlow.value)
        // After login, the main content becomes a SignatureFragment.
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_content) is SignatureFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is SignatureFragment)
    }
}
