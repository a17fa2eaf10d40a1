/*
 * Provides two row-scoped composable button labels: one styled from the LocalDesignColors and
 * LocalDesignTypography composition locals, and one plain Text with default styling.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TertiaryButtonLambdas {
    /**
     * The colors and typography come from the nearest provider of these locals at the call site.
     */
    val tintedButtonLabel: @Composable RowScope.() -> Unit = {
        val text = stringResource(R.string.tertiary_button_tinted_label)
        val localColors = LocalDesignColors.current
        val localTypography = LocalDesignTypography.current
        Text(
            text,
            color = localColors.primaryText,
            style = localTypography.labelM
        )
    }

    val tertiaryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.tertiary_button_label))
    }
}
