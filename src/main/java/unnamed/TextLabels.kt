/*
 * Provides two composable lambdas: an uppercased title drawn with the current theme's text color
 * and labelS style, and an action icon whose content description is the navigation string.
 */
package unnamed

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object TextLabels {
    @JvmField
    val titleLabel: @Composable () -> Unit = {
        LabelText(
            text = stringResource(R.string.title_text)
                .uppercase(),
            color = LocalTheme.current
                .text,
            style = LocalStyle.current
                .labelS
        )
    }

    @JvmField
    val navigationIcon: @Composable () -> Unit = {
        Icon(
            ActionIconVector.get(),
            stringResource(R.string.navigation_text)
        )
    }
}
