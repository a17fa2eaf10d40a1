package unnamed

import androidx.work.WorkManager
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * Log out from the profile in the started, signed-in app: its "Log out" entry asks first, and "Yes"
 * signs the chat SDK out (tokens gone, the worker that removes the device's push subscription
 * scheduled) and lands on the login screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ProfileLogoutTest : StartedAppTest() {
    @Test
    fun confirmedLogoutSignsOutAndShowsLogin() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = signInStartedSdk()

        (activity.appNavigator as AppNavigator2).openProfile()
        AppHost.settleUntil { windowTexts().contains("Log out") }
        clickInWindows("Log out")
        AppHost.settleUntil { windowTexts().contains("Do you want to log out?") }
        assertTrue(windowTexts().toString(), windowTexts().contains("Do you want to log out?"))
        clickInWindows("Yes")
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_content) is LoginFragment }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is LoginFragment)
        assertNull(sdk.get<TokenProvider>().getAccessToken())
        assertEquals(LoginState.LoggedOut, sdk.stateFlow.value)
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(WorkScheduler.LOGOUT_WORK).get()
        assertEquals(listOf(setOf(se.elnefen.carealot.internal.worker.LogoutWorker::class.java.name)), work.map { it.tags })
    }
}
