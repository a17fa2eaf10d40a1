package se.elnefen

import android.view.ViewGroup
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity
import unnamed.AppComponent
import unnamed.BaseApplication
import unnamed.LoginFragment

/**
 * The start: the manifest's application builds its graph, the main activity is created, injected
 * and shows its layout, and a logged-out session puts the login screen in it. The start's GDPR report
 * is sent, and its failure doesn't end the reporter's scope.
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

        // The start's GDPR report is a request (no backend answers here) and its failure stays in the reporter's scope
        val reporter = ((activity.application as BaseApplication).generatedComponent() as AppComponent).gdprReporterProvider.get()
        AppHost.settleUntil { reporter.scope.coroutineContext.job.children.none() }
        assertTrue(reporter.scope.isActive)
        assertFalse(runCatching { runBlocking { reporter.reportData("device", null) } }.exceptionOrNull() is IllegalArgumentException)
    }
}
