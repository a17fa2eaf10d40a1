/*
 * Exposes one static row-scoped composable lambda that shows the navigation string resource as
 * plain text.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ButtonIcons {
    @JvmField
    val tertiaryButtonLabel: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.navigation_text))
    }
}
