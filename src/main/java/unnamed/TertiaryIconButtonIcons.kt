/*
 * Provides a left-chevron icon as a RowScope composable lambda, tinted with the theme's tint color
 * and with no content description.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

object TertiaryIconButtonIcons {

    val icon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left),
            contentDescription = null,
            tint = LocalAppColors.current.tint
        )
    }
}
