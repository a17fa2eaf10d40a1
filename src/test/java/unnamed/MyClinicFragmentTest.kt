/*
 * Starts the main activity, opens My clinic through the navigator and checks that the main content
 * holds MyClinicFragment. It then waits until the no-clinic title is visible.
 */
package unnamed

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * My clinic in the started app: the navigator opens it as a tab, and with no listing known
 * MyClinicV2ViewModel shows the no-clinic screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class MyClinicFragmentTest : StartedAppTest() {
    @Test
    fun navigatorOpensMyClinicOnTheNoClinicScreen() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        (activity.appNavigator as AppNavigator2).openMyClinic()
        AppHost.settle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is MyClinicFragment)
        val title = activity.getString(R.string.no_clinic_title)
        // The screen's content arrives after the fragment is attached, so this keeps settling
        // until the title text shows up.
        AppHost.settleUntil { title in AppHost.visibleTexts(activity.window.decorView) }
        // The message argument prints every visible text if the title is missing.
        assertTrue(AppHost.visibleTexts(activity.window.decorView).toString(), AppHost.visibleTexts(activity.window.decorView).contains(title))
    }
}
