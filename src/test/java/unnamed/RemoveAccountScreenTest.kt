package unnamed

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The profile edit screen's remove-account effect in the started app: EditEventCollector opens
 * the remove account screen, whose fragment the fragment component injects on attach; its cancel
 * button goes back through the injected navigator.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class RemoveAccountScreenTest : StartedAppTest() {
    @Test
    fun removeAccountOpensTheReasonFormAndCancelLeavesIt() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        val navigator = activity.appNavigator as AppNavigator2
        runBlocking { EditEventCollector(navigator).emit(DoktorEditUserViewModel.Effect.NavigateToRemoveAccount) }
        AppHost.settle()
        val root = activity.window.decorView
        assertTrue(AppHost.visibleTexts(root).contains("Why do you want to remove your account?"))

        AppHost.clickText(root, "Cancel")
        AppHost.settle()
        assertFalse(AppHost.visibleTexts(root).contains("Why do you want to remove your account?"))
    }
}
