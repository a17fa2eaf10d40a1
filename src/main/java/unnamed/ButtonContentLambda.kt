/*
 * Holds one shared composable row content that shows the Generic_Submit string, styled with the
 * app's button typography and onPrimary colour read from composition locals.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal class ButtonContentLambda {

    companion object {
        val instance: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(R.string.Generic_Submit),
                style = LocalAppTypography.current.button,
                color = LocalAppColors.current.onPrimary,
            )
        }
    }
}
