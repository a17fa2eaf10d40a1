package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import host.AppHost

/** Every window's root: the activity's and the dialogs' over it. */
@Suppress("UNCHECKED_CAST")
internal fun windows(): List<View> = (WindowManagerGlobal::class.java.getDeclaredField("mViews")
    .apply { isAccessible = true }.get(WindowManagerGlobal.getInstance()) as List<View>).toList()

/** The Compose semantics nodes of all windows, in screen order. */
internal fun semanticsNodes(): List<SemanticsNode> {
    fun roots(view: View): List<ViewRootForTest> = (if (view is ViewRootForTest) listOf(view) else emptyList()) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    return windows().flatMap { roots(it) }.flatMap { all(it.semanticsOwner.rootSemanticsNode) }
}

/** The text fields of all windows, in screen order. */
internal fun textFields(): List<SemanticsNode> = semanticsNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }

/** Focuses the field and types the text into it, as the keyboard would. */
internal fun SemanticsNode.type(text: String) {
    config.getOrNull(SemanticsActions.RequestFocus)?.action?.invoke()
    config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    AppHost.settle()
}

/** The visible texts of all windows. */
internal fun windowTexts(): List<String> = windows().flatMap { AppHost.visibleTexts(it) }

/** Clicks each node with the text in all windows, then settles. */
internal fun clickInWindows(text: String) {
    windows().forEach { AppHost.clickText(it, text) }
    AppHost.settle()
}
