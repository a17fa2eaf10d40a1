package unnamed

import android.content.Intent
import android.net.Uri
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The iCBT program in the started, signed-in app with its flag on: the profile (opened by a
 * ?show=profile link) lists "My programmes", which opens the program screen; its button opens the
 * program's web page in an outside browser. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class IkbtProgramWalkTest : StartedAppTest() {
    private val icbtOn = ReleaseFeatureValueProvider(FeatureToggles.enableIcbt to true)

    @After
    fun flagsOff() {
        FeatureFlags.providers.remove(icbtOn)
    }

    @Test
    fun theProfileShortcutOpensTheProgramPage() {
        val controller = Robolectric.buildActivity(DoktorMainActivity::class.java).setup()
        val activity = controller.get()
        signInStartedSdk()
        FeatureFlags.providers.add(0, icbtOn)

        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/?show=profile")))
        AppHost.settleUntil { windowTexts().contains("My programmes") }
        clickInWindows("My programmes")
        AppHost.settleUntil { windowTexts().contains("Open the program") }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is IkbtProgramFragment)

        clickInWindows("Open the program")
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("https://ikbt.health.example/", opened?.dataString)
    }
}
