/*
 * Supplies button row content with a filled map pin icon, tinted with the theme's text colour and
 * labelled from a string resource for accessibility.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

val labeledButtonContent: @Composable (RowScope.() -> Unit) = {
    Icon(
        imageVector = Icons.Filled.Place,
        contentDescription = stringResource(id = R.string.searchBranchMapPinDescription),
        tint = LocalAppColors.current.text,
    )
}
