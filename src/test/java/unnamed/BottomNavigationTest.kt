package unnamed

import android.view.View
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The started app's bottom bar: a tap on a tab goes through the menu handler to the navigator,
 * which shows that tab's screen (My clinic, then home again).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class BottomNavigationTest : StartedAppTest() {
    @Test
    fun tabsOpenTheirScreens() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        val bar = activity.binding.bottomNavigation
        bar.findViewById<View>(R.id.navigation_my_clinic).performClick()
        AppHost.settle()
        assertEquals(R.id.navigation_my_clinic, bar.selectedItemId)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is MyClinicFragment)

        bar.findViewById<View>(R.id.navigation_home).performClick()
        AppHost.settle()
        assertEquals(R.id.navigation_home, bar.selectedItemId)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is SignatureFragment)

        // Home reached another way than its tab (the navigator's goHome) marks the home tab too.
        bar.findViewById<View>(R.id.navigation_my_clinic).performClick()
        AppHost.settle()
        activity.appNavigator.goHome()
        AppHost.settle()
        assertEquals(R.id.navigation_home, bar.selectedItemId)
    }
}
