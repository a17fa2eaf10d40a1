/*
 * Three ready-made button contents. Each is a composable lambda with a RowScope receiver that
 * shows one string resource, using the bodyM style and the onPrimary colour read from composition
 * locals at composition time.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object PrimaryButtonContent7 {
    val firstLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.page_auth_phone_button_1),
            style = LocalTypography.current.bodyM,
            color = LocalColors.current.onPrimary
        )
    }
    /**
     * The second label reads the resource ending in button_3, and the third label reads the one
     * ending in button_2.
     */
    val secondLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.page_auth_phone_button_3),
            style = LocalTypography.current.bodyM,
            color = LocalColors.current.onPrimary
        )
    }
    val thirdLabel: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.page_auth_phone_button_2),
            style = LocalTypography.current.bodyM,
            color = LocalColors.current.onPrimary
        )
    }
}
