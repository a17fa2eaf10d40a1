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
 * A vaccine category in the started app, as the vaccinations screen opens it (the navigator's
 * openCategory): the category screen draws its grid, headed by the signed-in patient's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class VaccinesScreenTest : StartedAppTest() {
    @Test
    fun theCategoryGridIsHeadedByThePatientsName() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        signInStartedSdk()

        (activity.appNavigator as AppNavigator2).openCategory(PatientInfo.User, "tbe")
        val root = activity.window.decorView
        AppHost.settleUntil { AppHost.visibleTexts(root).any { it.startsWith("Anna") } }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is SettingsDialogFragment)
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).any { it.startsWith("Anna") })
    }
}
