package unnamed

import dagger.hilt.EntryPoints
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
 * The urgent care edit screen as the main activity's navigator opens it: its host fragment draws
 * the screen over the view model the graph gives it, with the booking and its conversation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class UrgentCareEditScreenTest : StartedAppTest() {
    @Test
    fun theNavigatorOpensTheScreenInItsHost() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        val navigator = EntryPoints.get(activity, NavigatorEntryPoint::class.java).navigator() as AppNavigator2
        navigator.openUrgentCareEdit("b-1", "c-1")
        AppHost.settle()

        val host = activity.supportFragmentManager.fragments.filterIsInstance<BookingFragment2>().single()
        assertTrue(AppHost.visibleTexts(host.requireView()).contains("Visit at the clinic"))
    }
}
