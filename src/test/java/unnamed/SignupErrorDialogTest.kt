/*
 * Reads the open windows through a reflective call to WindowManagerGlobal.getWindowViews and fills
 * Compose fields through their semantics actions. The test waits for the SDK's start to end logged
 * out. It then puts a SignUpFragment with session parameters "s-1" into the main content and fills
 * in the email and phone. After pressing continue, it waits for a second window, which must show
 * the no-connection title and the understood button. Clicking that button must leave the
 * activity's decor view as the only window.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.os.bundleOf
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
 * The sign-up screen after a BankID login of a new user, in the started app: a sign-up that can't
 * reach the server shows the error dialog, whose confirm button reads its text and closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class SignupErrorDialogTest : StartedAppTest() {
    /**
     * getWindowViews is called through reflection, and the test treats the last entry as the
     * newest window, which is the dialog.
     */
    @Suppress("UNCHECKED_CAST")
    private fun windows() = WindowManagerGlobal::class.java.getMethod("getWindowViews").invoke(WindowManagerGlobal.getInstance()) as List<View>

    /** Each editable Compose field gets the value under its label; each checkbox is ticked. */
    private fun fill(view: View, values: Map<String, String>) {
        fun visit(node: SemanticsNode) {
            val labels = (listOf(node) + node.children).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
            labels.firstNotNullOfOrNull { values[it] }?.let { node.config.getOrNull(SemanticsActions.SetText)?.action?.invoke(AnnotatedString(it)) }
            // Each node with a toggleable state is clicked once through its OnClick action.
            if (node.config.getOrNull(SemanticsProperties.ToggleableState) != null) node.config.getOrNull(SemanticsActions.OnClick)?.action?.invoke()
            node.children.forEach(::visit)
        }
        // Only Compose roots carry semantics. The recursion into child views finds Compose roots
        // that sit inside ordinary layouts.
        if (view is ViewRootForTest) visit(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) fill(view.getChildAt(i), values)
    }

    @Test
    fun anOfflineSignUpShowsTheErrorDialogWithItsConfirmButton() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        // Waiting for logged out lets the SDK's start finish before the sign-up screen replaces
        // the main content.
        AppHost.settleUntil { CarealotImpl.instance.stateFlow.value == LoginState.LoggedOut }
        (activity.appNavigator as AppNavigator).replaceFragment(SignUpFragment().apply { arguments = bundleOf("parameters" to SessionParameters("s-1")) })
        AppHost.settle()
        val root = activity.window.decorView
        // The labels come from the same string resources the screen renders, so the lookup matches
        // the shown text.
        fill(root, mapOf(activity.getString(R.string.user_email) to "eva@example.org", activity.getString(R.string.signup_phone_number) to "0701234567"))
        AppHost.settle()
        AppHost.clickText(root, activity.getString(R.string.continue_button))
        // Waits until a second window appears, which is the dialog.
        AppHost.settleUntil { windows().size > 1 }

        val dialog = windows().last()
        assertTrue(AppHost.visibleTexts(dialog).containsAll(listOf(activity.getString(R.string.no_connection_title), activity.getString(R.string.understood))))
        AppHost.clickText(dialog, activity.getString(R.string.understood))
        AppHost.settle()
        // Once the dialog closes, the activity's own decor view is the only window left.
        assertEquals(listOf(root), windows())
    }
}
