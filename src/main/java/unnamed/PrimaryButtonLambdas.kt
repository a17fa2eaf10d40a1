/*
 * Holds one row-scoped composable label lambda that shows the default_text string through
 * PrimaryButtonLabel.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object PrimaryButtonLambdas {
    val primaryButtonLabel: @Composable RowScope.() -> Unit = {
        PrimaryButtonLabel(stringResource(R.string.default_text))
    }
}
