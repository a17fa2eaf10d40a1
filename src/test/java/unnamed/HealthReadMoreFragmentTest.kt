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
 * The premium hub's read more in the started app, opened as the hub opens it (a new
 * HealthReadMoreFragment, no arguments): its page shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class HealthReadMoreFragmentTest : StartedAppTest() {
    @Test
    fun theHubsReadMoreOpensItsPage() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        (activity.appNavigator as AppNavigator).replaceFragment(HealthReadMoreFragment())
        AppHost.settle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is HealthReadMoreFragment)
        val text = activity.getString(R.string.premium_health_read_more)
        assertTrue(AppHost.visibleTexts(activity.window.decorView).toString(), text in AppHost.visibleTexts(activity.window.decorView))
    }
}
