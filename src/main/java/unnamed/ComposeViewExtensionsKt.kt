/*
 * Builds a ComposeView for a fragment that shows the given composable with the default composition
 * strategy; call only while the fragment is attached, since requireContext throws otherwise.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment

fun Fragment.createComposeView(content: @Composable () -> Unit): ComposeView = requireContext().let { context ->
    ComposeView(context).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.Default)
        setContent(content)
    }
}
