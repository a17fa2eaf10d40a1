/*
 * Draws one tappable row: a plus icon, a gap of the theme's item spacing, then a localized label.
 * The icon and the label share the theme's primary colour, and the caller's click handler is
 * attached to the whole row.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The add-child action under a list of profiles: a plus icon and its label, clickable as one.
 */
@Composable
fun ClickableIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The click handler is chained after the caller's modifier, so any padding the caller passes
    // lies outside the clickable area.
    Row(
        modifier = modifier.clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has no content description, so accessibility services read only the label text
        // beside it.
        Icon(Icons.Default.Add, contentDescription = null, tint = AppTheme.colors.primary)
        Spacer(Modifier.width(AppTheme.dimens.itemSpacing))
        Text(text = stringResource(R.string.add_child), color = AppTheme.colors.primary, style = AppTheme.typography.body)
    }
}
