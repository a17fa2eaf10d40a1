/*
 * Holds two fixed composable lambdas. One is an uppercased title label drawn with the theme's
 * title colour and label style. The other is a back-arrow icon whose content description comes
 * from a string resource.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object DialogSingletons {
    val dialogTitle: @Composable () -> Unit = {
        Text(
            text = stringResource(2131952725).uppercase(),
            color = ColorKey.localAppColors.current.titleText,
            style = ThemeColorLocals.localTextStyles.current.labelS,
        )
    }

    val dialogBodyLambda: @Composable () -> Unit = {
        Icon(
            contentDescription = stringResource(2131951679),
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        )
    }
}
