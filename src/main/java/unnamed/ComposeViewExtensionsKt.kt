package unnamed

import androidx.compose.runtime.internal.ComposableLambda as ComposableLambda2
import androidx.compose.ui.platform.ComposeView

/**
 * requireContext throws if the fragment is not attached to a context.
 */
fun androidx.fragment.app.C.createComposeView(content: ComposableLambda2): ComposeView = requireContext().let { context ->
    ComposeView(context).apply {
        setViewCompositionStrategy(CompositionStrategies.Companion.strategy)
        setContent(content)
    }
}
