/*
 * Two reusable button contents, each a Text in a RowScope with a localized label and a color from
 * LocalAppColors.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ButtonStyles {

    /**
     * Must run inside composition, because both stringResource and LocalAppColors.current read
     * from it.
     */
    val primaryButton: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.button_activate),
            color = LocalAppColors.current.primaryButtonText,
        )
    }
    val secondaryButton: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(R.string.button_skip),
            color = LocalAppColors.current.secondaryButtonText,
        )
    }
}
