package unnamed

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The finished-assessment dialog as the main activity shows it: its page in the app's theme over
 * the view model the activity's graph gives it; its button goes through the view model and the
 * dialog closes on the event that comes back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class PremiumAssessmentDialogTest : StartedAppTest() {
    @Test
    fun theDialogShowsItsPageAndItsButtonClosesIt() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        PremiumAssessmentDialog().show(activity.supportFragmentManager, "premium_assessment_dialog")
        AppHost.settle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("premium_assessment_dialog") as PremiumAssessmentDialog
        val root = dialog.requireDialog().window!!.decorView
        assertTrue(AppHost.visibleTexts(root).contains("Thank you for your answers"))

        AppHost.clickText(root, "OK")
        AppHost.settle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("premium_assessment_dialog"))
    }
}
