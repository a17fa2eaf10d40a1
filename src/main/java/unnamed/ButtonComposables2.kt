/*
 * Holds Compose content for buttons and a divider. The button content is written as RowScope
 * extensions so it can be passed as a button's row content. Each piece reads its text from string
 * resources and its colors and typography from the theme's composition locals.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

object ButtonComposables2 {

    @Composable
 fun RowScope.TextButtonContent() {
        Text(
            text = stringResource(R.string.booking_button_title),
            style = LocalTypography.current.heading4,
            color = LocalColors.current.textPrimary,
        )
    }

    @Composable
    fun RowScope.SecondaryButtonContent() {
        // Unlike the other texts, this one sets no style or color, so it uses the surrounding text
        // style.
        Text(text = stringResource(R.string.booking_secondary_button_title))
    }

    @Composable
    fun RowScope.TertiaryIconButtonContent() {
        Icon(
            imageVector = tertiaryButtonIcon(),
            contentDescription = "",
            tint = LocalColors.current.iconPrimary
        )
    }

    @Composable
    fun RowScope.OutlinedButtonContent() {
        Text(
            text = stringResource(id = R.string.booking_outlined_button_title),
            style = LocalTypography.current.heading4,
            color = LocalColors.current.textSecondary,
        )
    }

    @Composable
    fun DividerContent() {
        // The divider is centered vertically and horizontally inside a box that fills all the
        // space it is given.
        Box(modifier = Modifier.fillMaxSize()) {
            val colors = LocalColors.current
            Divider(
                modifier = Modifier.align(Alignment.Center),
                color = colors.divider
            )
        }
    }
}
