/*
 * Walks the started, signed-in app against a local backend that answers account updates, account
 * removal and conversations, with {} for anything else. The test opens the legacy edit screen and
 * types the new e-mail into the second text field. After saving, it waits until
 * AccountRepository's account flow holds the new address and checks that the PUT carried it. Next
 * it emits NavigateToRemoveAccount, enters a reason and removes the account, then checks the exact
 * POST line. Once the goodbye dialog is dismissed it waits for LoginFragment, with no access token
 * and LoggedOut. Finally, a real touch on the login button must reach the backend's BankID start.
 */
package unnamed

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The own profile in the started, signed-in app against a local backend: the edit screen saves a
 * new e-mail (PUT /account) into the signed-in account; the remove account screen sends its reason
 * (POST /v1/gdpr/remove-client), and the goodbye dialog's button logs out to the login screen,
 * which takes a tap (the removal's progress overlay is gone).
 * Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ProfileEditWalkTest : StartedAppTest() {
    companion object {
        /**
         * Each request is matched on its request line; the trailing space in the patterns stops,
         * for example, "PUT /account " from matching longer paths.
         */
        private val backend = LocalBackend { line ->
            when {
                line.startsWith("PUT /account ") -> "200 OK" to "true"
                line.startsWith("POST /v1/gdpr/remove-client ") -> "200 OK" to "{}"
                // Empty conversation and profile lists.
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
    fun theEditedEmailIsSavedAndTheRemovedAccountLogsOut() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = signInStartedSdk()
        val navigator = activity.appNavigator as AppNavigator2

        navigator.openEditUserLegacy()
        AppHost.settleUntil { windowTexts().contains("anna@example.org") }
        // Index 1 relies on the e-mail field being the second text field on the edit screen.
        textFields()[1].type("anna.berg@example.org")
        clickInWindows("Save")
        // Waits on the repository rather than the screen, so the save is proven to reach the
        // signed-in account.
        AppHost.settleUntil { sdk.get<AccountRepository>().accountFlow.value?.email == "anna.berg@example.org" }
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("PUT /account ") && "anna.berg@example.org" in it })
        assertEquals("anna.berg@example.org", sdk.get<AccountRepository>().accountFlow.value?.email)

        // Emits the edit view model's effect through the collector instead of tapping a control on
        // the screen.
        runBlocking { EditEventCollector(navigator).emit(DoktorEditUserViewModel.Effect.NavigateToRemoveAccount) }
        AppHost.settleUntil { windowTexts().contains("Why do you want to remove your account?") }
        textFields().last().type("Moving abroad")
        clickInWindows("Remove account")
        AppHost.settleUntil { windowTexts().contains("Your account is removed") }
        // contains() compares whole recorded lines, so the body must be exactly this JSON.
        assertTrue(backend.requests.toString(), backend.requests.contains("POST /v1/gdpr/remove-client {\"reason\":\"Moving abroad\"}"))
        clickInWindows("")
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_content) is LoginFragment }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is LoginFragment)
        // After logout the token provider must hold no access token.
        assertNull(sdk.get<TokenProvider>().getAccessToken())
        assertEquals(LoginState.LoggedOut, sdk.stateFlow.value)

        // The login screen takes a tap: its button, touched where it is drawn, starts a BankID login.
        val button = semanticsNodes().first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Log in with BankID" } == true }
        // Touches the centre of the button's bounds in window coordinates, so the tap goes through
        // real hit-testing, which a leftover progress overlay would intercept.
        val at = button.boundsInWindow.center
        // A DOWN followed by an UP at the same point and time makes one tap.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, at.x, at.y, 0))
        }
        // The BankID start request reaching the backend is the proof that the tap reached the
        // button.
        AppHost.settleUntil { backend.requests.any { it.startsWith("POST /login/bankid/start ") } }
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("POST /login/bankid/start ") })
    }
}
