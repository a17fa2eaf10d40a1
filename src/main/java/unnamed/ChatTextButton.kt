@file:JvmName("ActionButton")

package unnamed

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A text action under a chat message: the app's tertiary (text) button showing [text]; a click
 * calls [onClick].
 */
@Composable
@JvmName("show")
fun ChatTextButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    TertiaryButton(onClick = onClick, modifier = modifier) {
        Text(text = text)
    }
}
