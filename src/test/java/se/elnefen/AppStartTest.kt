package se.elnefen

import android.view.ViewGroup
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity
import unnamed.LoginFragment

/**
 * The start: the manifest's application builds its graph, the main activity is created, injected
 * and shows its layout, and a logged-out session puts the login screen in it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AppStartTest : StartedAppTest() {
    @Test
    fun applicationAndMainActivityStartOnTheLoginScreen() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        assertSame(activity.binding.root, activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        assertTrue(activity.supportFragmentManager.findFragmentByTag("login_screen") is LoginFragment)
    }
}
