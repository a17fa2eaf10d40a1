/*
 * Supplies button row content that shows only a 24 dp more-menu icon. It is tinted with the
 * theme's icon colour and has no content description, so it is treated as decorative.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

val iconOnlyButtonContent: @Composable (RowScope.() -> Unit) = {
    Icon(
        painter = painterResource(id = R.drawable.ic_more_menu_24),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = LocalAppColors.current.icon,
    )
}
