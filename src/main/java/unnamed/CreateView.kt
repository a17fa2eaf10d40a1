package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment

/**
 * The fragment's view: a ComposeView showing [content].
 */
fun createView(fragment: Fragment, content: @Composable () -> Unit): View =
    fragment.createComposeView(content)

/**
 * The same view, for callers that pass the fragment.
 */
fun createComposeView(fragment: Fragment, content: @Composable () -> Unit): View =
    fragment.createComposeView(content)
