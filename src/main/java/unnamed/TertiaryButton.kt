/*
 * Wraps the material TextButton, taking its shape from LocalButtonTheme and its colours from the
 * library's text-button defaults unless the caller passes others.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * The app's tertiary button: a text button, shape from the button theme unless given.
 */
@Composable
fun TertiaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = LocalButtonTheme.current.shape,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    content: @Composable RowScope.() -> Unit,
) {
    // The default shape is read from LocalButtonTheme where the button is composed, so an
    // enclosing theme provider changes it.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        colors = colors,
        content = content,
    )
}
