package unnamed

import androidx.core.os.BundleCompat
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * A chat message asks for a new profile: the started app opens the add-profile screen for that
 * message, whose route binds the added profile to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ChatNewProfileRequestTest : StartedAppTest() {
    @Test
    fun aNewProfileRequestOpensAddProfileForTheMessage() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        runBlocking { activity.carealot.dispatchEvent(ChatEvent.OnNewProfileRequested(12, "conversation-1")) }
        AppHost.settle()

        val screen = activity.supportFragmentManager.findFragmentById(R.id.main_content) as ComposeHostFragment
        val route = BundleCompat.getParcelable(screen.requireArguments(), "originPath", ScreenRoute::class.java)
        assertEquals(ScreenRoute.Widget(12, "conversation-1"), route)
    }
}
