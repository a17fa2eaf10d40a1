/*
 * Holds two fixed composable lambdas as singletons: one shows a localized new-badge label in
 * uppercase using the local typography and label color, the other a close icon with a localized
 * description.
 */
package unnamed

import androidx.compose.ui.res.stringResource
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import java.util.Locale

internal object `ComposableSingletons$TabComposeDelegateKt` {
    val textLambda: @Composable (() -> Unit) = {
        Text(
            text = stringResource(R.string.tab_badge_new).uppercase(Locale.ROOT),
            style = LocalTypography.current.labelStyle,
            color = LocalColors.current.labelColor)
    }

    val snackbarLambda: @Composable (() -> Unit) = {
        Icon(imageVector = closeIcon, contentDescription = stringResource(R.string.action_close))
    }
}
