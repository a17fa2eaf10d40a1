package unnamed

import android.view.View
import android.view.WindowManagerGlobal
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
    /** Every window's root: the activity's and the dialogs' over it. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> = WindowManagerGlobal::class.java.getDeclaredField("mViews")
        .apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<View>

    private fun click(text: String) {
        windows().toList().forEach { AppHost.clickText(it, text) }
        AppHost.settle()
    }

    private fun texts() = windows().flatMap { AppHost.visibleTexts(it) }

    @Test
    fun confirmedLogoutSignsOutAndShowsLogin() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = signInStartedSdk()

        (activity.appNavigator as AppNavigator2).openProfile()
        AppHost.settleUntil { texts().contains("Log out") }
        click("Log out")
        AppHost.settleUntil { texts().contains("Do you want to log out?") }
        assertTrue(texts().toString(), texts().contains("Do you want to log out?"))
        click("Yes")
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_content) is LoginFragment }

        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is LoginFragment)
        assertNull(sdk.get<TokenProvider>().getAccessToken())
        assertEquals(LoginState.LoggedOut, sdk.stateFlow.value)
        val work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(WorkScheduler.LOGOUT_WORK).get()
        assertEquals(listOf(setOf(se.elnefen.carealot.internal.worker.LogoutWorker::class.java.name)), work.map { it.tags })
    }
}
