/*
 * Holds a shared composable row-content lambda that shows a tertiary button label read from a
 * string resource.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

public object ButtonLambdas2 {
    public val tertiaryButtonLambda: @Composable RowScope.() -> Unit = {
        TertiaryButtonLabel(Utils.stringResource(R.string.info_app_content_description))(this)
    }
}
