/*
 * Shows a fixed error dialog whenever value is non-null and shows nothing when it is null. The
 * dialog fades in over 300 ms. The value's contents are never displayed, and both accepting and
 * dismissing call onDismiss.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

@Composable
fun <T> DismissableDialog(
    value: T?,
    onDismiss: () -> Unit
) {
    if (value == null) return
    // Starting at false with a target of true makes the fade run on first composition, and
    // remember keeps it from restarting on recomposition.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    AnimatedVisibility(
        visibleState = visibleState,
        enter = fadeIn(animationSpec = tween(durationMillis = 300)),
        label = ""
    ) {
        ErrorDialog(
            stringResource(R.string.error_reading_images),
            onAccept = onDismiss,
            onDismiss = onDismiss
        )
    }
}
