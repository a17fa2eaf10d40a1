/*
 * Draws a full-width row with the localized "other" label and an arrow icon at its end, both in
 * the theme's content colour on the theme background, and calls onClick on each tap anywhere in
 * it.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

/**
 * The last row of the search results: the "other" category, for a need that no result matched. The
 * whole row is the click target.
 */
@Composable
fun FilterItem(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // Modifier order matters here: background and clickable come before padding, so the fill and
    // the touch area both reach the row's padded edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background, RectangleShape)
            .clickable { onClick() }
            .padding(horizontal = AppTheme.spacing.horizontal, vertical = AppTheme.spacing.vertical),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the label all the width the icon leaves, so the icon stays at the end
        // edge for a label of any length.
        Text(
            text = stringResource(R.string.other),
            modifier = Modifier.weight(1f),
            color = AppTheme.colors.content,
            style = AppTheme.typography.bold,
        )
        // With contentDescription null, screen readers skip the icon and read only the label.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow),
            contentDescription = null,
            tint = AppTheme.colors.content,
        )
    }
}
