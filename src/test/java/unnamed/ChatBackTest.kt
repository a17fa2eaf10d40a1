package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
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
import org.robolectric.shadows.ShadowChoreographer
import se.elnefen.main.DoktorMainActivity

/**
 * The first chat's back in the started app: back pressed while no bot session runs asks the app
 * to close the chat (ChatFragment.onBack's Close, through the container to the SDK's events), and
 * the app closes it: the screen under the chat shows again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ChatBackTest : StartedAppTest() {
    private fun FragmentManager.shows(type: Class<*>): Boolean =
        fragments.any { type.isInstance(it) || it.childFragmentManager.shows(type) }

    @Test
    fun backInTheChatGoesToTheScreenUnderIt() {
        // Frames only as the looper's clock moves: the chat's loading indicator animates for ever
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        activity.binding.bottomNavigation.findViewById<View>(R.id.navigation_home).performClick()
        AppHost.settle()
        val screens = activity.supportFragmentManager
        val home = screens.findFragmentById(R.id.main_content)
        (activity.appNavigator as AppNavigator2).openConversation("c-1", false)
        AppHost.settleUntil { screens.shows(ChatFragment::class.java) }
        assertTrue(screens.shows(ChatFragment::class.java))

        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settleUntil { !screens.shows(ChatFragment::class.java) }

        assertTrue(home != null)
        assertEquals(home, screens.findFragmentById(R.id.main_content))
    }
}
