/*
 * Two reusable composable lambdas: an uppercased app title styled from the local typography and
 * color providers, and an error icon whose content description is the general error string.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import unnamed.ColorKey.localAppColors

/**
 * Provide application composable
 * **/
object AppComposables {
    val screenTitle: @Composable () -> Unit = @Composable {
        SimpleText(
            stringResource(R.string.app_title).uppercase(),
            textStyle = localAppTypography.current.navBarTitle,
            textColor = localAppColors.current.primaryText
        )
    }

    val errorBanner: @Composable () -> Unit = @Composable {
        SimpleIcon(
            icon = defaultIcon(),
            contentDescription = stringResource(R.string.general_error),
        )
    }
}
