package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

        clickText(root, "OK")
        AppHost.settle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("premium_assessment_dialog"))
    }

    private fun clickText(view: View, text: String) {
        if (view is ViewRootForTest) clickNode(view.semanticsOwner.rootSemanticsNode, text)
        if (view is ViewGroup) for (i in 0 until view.childCount) clickText(view.getChildAt(i), text)
    }

    private fun clickNode(node: SemanticsNode, text: String) {
        val onClick = node.config.getOrNull(SemanticsActions.OnClick)
        if (onClick != null && node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true) {
            onClick.action?.invoke()
        }
        node.children.forEach { clickNode(it, text) }
    }
}
