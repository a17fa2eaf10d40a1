/*
 * Resolves the button text with the current Context and renders it through TertiaryButtonLabel
 * inside the row.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun RowScope.TertiaryButtonContent(button: UiText) {
    TertiaryButtonLabel(text = button.asString(LocalContext.current))(this)
}
