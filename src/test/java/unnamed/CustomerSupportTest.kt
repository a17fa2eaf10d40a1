package unnamed

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The profile's support entry in the started app: the profile's view model asks for support, the
 * profile screen's handler opens the customer support screen over its graph's view model, and its
 * e-mail button writes to the support address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class CustomerSupportTest : StartedAppTest() {
    @Test
    fun theSupportEntryOpensSupportWhoseButtonWritesAnEmail() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        val profile = ViewModelProvider(activity)[ProfileViewModel::class.java]
        profile.handleAction(ProfileAction.SupportPressed)
        AppHost.settle()
        val event = runBlocking { profile.effectFlow.first() }
        runBlocking { ProfileScreenEventHandler(activity.appNavigator as AppNavigator2).handle(event) }
        AppHost.settle()
        val root = activity.window.decorView
        assertTrue(AppHost.visibleTexts(root).contains("Customer support"))

        // The home screen may have asked for a permission meanwhile: the e-mail is the chooser started after the click.
        val started = shadowOf(activity)
        while (started.nextStartedActivity != null) Unit
        AppHost.clickText(root, "E-mail customer support")
        var chooser: Intent? = null
        AppHost.settleUntil {
            chooser = generateSequence { started.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        }
        val email = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertArrayEquals(arrayOf("support@mail.example"), email.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }
}
