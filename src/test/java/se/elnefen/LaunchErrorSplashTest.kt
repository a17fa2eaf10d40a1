package se.elnefen

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity
import unnamed.CarealotImpl
import unnamed.LoginState
import unnamed.UiResult

/**
 * A start that fails shows the splash with the error, Try again and Log out; Try again prepares the
 * session again, which (no one signed in) ends on the login screen. Runs in its own process: it
 * starts the chat SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class LaunchErrorSplashTest : StartedAppTest() {
    @Test
    fun aFailedStartShowsTheErrorSplashWhoseTryAgainStartsAgain() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = CarealotImpl.instance
        AppHost.settleUntil { sdk.stateFlow.value == LoginState.LoggedOut }
        sdk.stateFlow.value = LoginState.Error(UiResult.GeneralError(IOException("offline")), "The service could not be reached.")
        AppHost.settle()
        val texts = AppHost.visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("The service could not be reached.", "Try again", "Log out")))
        AppHost.clickText(activity.window.decorView, "Try again")
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentByTag("login_screen") != null }
        assertEquals("login_screen", activity.supportFragmentManager.findFragmentById(unnamed.R.id.main_content)?.tag)
    }
}
