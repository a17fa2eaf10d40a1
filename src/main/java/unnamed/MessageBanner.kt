/*
 * Adapts a MessagePrompt to the SnackbarData interface that the Material Snackbar draws from, then
 * shows that Snackbar with the caller's styling. Dismissing the bar is passed back to the prompt.
 */
@file:JvmName("MessageBannerKt")

package unnamed

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The library Snackbar for a MessagePrompt: its title is the action label, show() performs the
 * action and getAction() gives the duration.
 */
@Composable
@JvmName("MessageBanner")
fun MessageBanner(
    prompt: MessagePrompt,
    modifier: Modifier = Modifier,
    actionOnNewLine: Boolean = false,
    shape: Shape = MaterialTheme.shapes.small,
    backgroundColor: Color = SnackbarDefaults.backgroundColor,
    contentColor: Color = MaterialTheme.colors.surface,
    actionColor: Color = SnackbarDefaults.primaryActionColor,
    elevation: Dp = 6.dp
) {
    // Keyed on prompt, so the adapter object is built once for each prompt instance; its getters
    // read the prompt at every access instead of copying its values.
    val data = remember(prompt) {
        object : SnackbarData {
            override val message: String get() = prompt.message
            override val actionLabel: String? get() = prompt.title
            override val duration: SnackbarDuration get() = prompt.action
            override fun performAction() = prompt.show()
            override fun dismiss() = prompt.dismiss()
        }
    }
    // The arguments are positional, in the order of Snackbar's own parameters, so swapping any two
    // here would mix up the colours or the shape.
    Snackbar(data, modifier, actionOnNewLine, shape, backgroundColor, contentColor, actionColor, elevation)
}
