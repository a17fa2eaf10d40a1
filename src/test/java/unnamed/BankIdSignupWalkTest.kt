/*
 * Serves the started, logged-out app from a LocalBackend held in the companion object, started
 * once before the class and stopped after it. The backend routes requests by their request line,
 * and a counter makes the first BankID login answer 404 and later ones succeed. The test clicks
 * through the UI and fills the sign-up form's text fields. It sets the terms toggle through its
 * semantics click action, then waits for the chat SDK to reach Ready. Finally it checks the login
 * and sign-up request bodies in order, the stored access token, and the screen that replaces the
 * login fragment.
 */
package unnamed

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * Log in with BankID in the started, logged-out app against a local backend: the login screen's
 * button starts a BankID session and opens the BankID app; its return logs in, and a session the
 * server does not know (404) opens the sign-up form, whose details sign up and log in. The
 * tokens reach the chat SDK, which loads the account. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class BankIdSignupWalkTest : StartedAppTest() {
    companion object {
        /**
         * Built lazily from a fixed payload, so every token response hands out this same value,
         * which the test expects in TokenProvider.
         */
        private val token by lazy { testJwt("""{"sub":"patient-1","exp":4102444800}""") }
        /**
         * Counts BankID logins for the whole class. Only the first gets 404.
         */
        private var logins = 0

        /**
         * Matches on method and path prefixes. Any unmatched request gets 200 with an empty JSON
         * array.
         */
        private val backend = LocalBackend { line ->
            when {
                // The trailing spaces keep "POST /login/bankid " from matching the start path, so
                // each rule sees only its own endpoint.
                line.startsWith("POST /login/bankid/start ") -> "200 OK" to """{"session_id":"s-1","redirect_url":"https://app.bankid.com/?autostarttoken=t"}"""
                line.startsWith("POST /login/bankid ") -> if (logins++ == 0) "404 Not Found" to "{}"
                    else "200 OK" to """{"access_token":"$token","refresh_token":"refresh-1"}"""
                // A refresh answers with the same access token and a new refresh token.
                line.startsWith("POST /v2/login/refresh ") -> "200 OK" to """{"access_token":"$token","refresh_token":"refresh-2"}"""
                line.startsWith("POST /signup/bankid ") -> "200 OK" to "true"
                line.startsWith("GET /v2/account") -> "200 OK" to """{"id":"1","created":"2024-01-01T10:00:00+01:00","name":"Eva","full_name":"Eva Berg",""" +
                    """"first_name":"Eva","last_name":"Berg","tc_agreed":true,"email":"eva@example.org","languages":["sv"],"current_email_verified":true}"""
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
    fun anUnknownSessionSignsUpAndLogsIn() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val root = activity.window.decorView
        AppHost.settleUntil { AppHost.visibleTexts(root).contains("Log in with BankID") }
        AppHost.clickText(root, "Log in with BankID")
        AppHost.settleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val bankId = shadowOf(activity).nextStartedActivityForResult
        assertEquals("https://app.bankid.com/?autostarttoken=t", bankId.intent.dataString)

        // Hands the BankID intent back as RESULT_OK, the app's return from BankID.
        shadowOf(activity).receiveResult(bankId.intent, Activity.RESULT_OK, null)
        AppHost.settleUntil { AppHost.visibleTexts(root).contains("Phone number") }
        // The first text field takes the phone number and the second the email, in the form's
        // order.
        textFields()[0].type("0701234567")
        textFields()[1].type("eva@example.org")
        // The terms checkbox is the first semantics node with a toggleable state. Its click action
        // is invoked directly.
        semanticsNodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }.config[SemanticsActions.OnClick].action!!()
        AppHost.settle()
        AppHost.clickText(root, "Continue")
        val sdk = CarealotImpl.instance
        // Ready on the chat SDK's state is the signal that the login has finished.
        AppHost.settleUntil { sdk.stateFlow.value == LoginState.Ready }

        // Only login and sign-up posts are compared. Other requests, such as account and
        // conversation loads, are left out.
        val sent = backend.requests.filter { it.startsWith("POST /login/bankid") || it.startsWith("POST /signup") }
        // The same session s-1 runs through sign-up and both logins, and the email's @ is sent
        // percent-encoded as %40.
        assertEquals(
            listOf(
                "POST /login/bankid/start use_test_bankid=false&region=se",
                "POST /login/bankid session_id=s-1&use_test_bankid=false&region=se",
                "POST /signup/bankid session_id=s-1&email=eva%40example.org&phone=0701234567&tc_agreed=true&region=se&use_test_bankid=false",
                "POST /login/bankid session_id=s-1&use_test_bankid=false&region=se",
            ),
            sent,
        )
        assertEquals(token, sdk.get<TokenProvider>().getAccessToken())
        // The full request list is the failure message, to show what the backend received.
        assertEquals(backend.requests.toString(), LoginState.Ready, sdk.stateFlow.value)
        // Waits for the login fragment to leave before checking which fragment replaced it.
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_content) !is LoginFragment }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content).toString(),
            activity.supportFragmentManager.findFragmentById(R.id.main_content) is SignatureFragment)
    }
}
