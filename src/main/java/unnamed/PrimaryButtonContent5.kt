/*
 * Holds a row-scoped composable lambda that shows one Text with a string resource, for use as
 * button content.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object PrimaryButtonContent5 {
    val content: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.my_landingpage_landingpage__active_card_depredation)
        )
    }
}
