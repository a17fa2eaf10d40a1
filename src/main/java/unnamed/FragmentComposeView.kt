package unnamed

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import kotlinx.coroutines.flow.StateFlow

/**
 * The fragment's view: a ComposeView showing content, disposed with the fragment's view.
 */
fun Fragment.composeView(content: @Composable () -> Unit): View =
    ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent(content)
    }

/**
 * The flow's current value as Compose state, updated while in composition.
 */
@Composable
fun <T> StateFlow<T>.rememberStateValue(): State<T> = collectAsState()
