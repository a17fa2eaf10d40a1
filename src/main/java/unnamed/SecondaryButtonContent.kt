/*
 * Lays out a secondary button's content: its label followed by a right-arrow icon, both in the
 * theme's primary color and the label in the button typography.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.SecondaryButtonContent(text: String) {
    // The inner Row keeps the text and the icon vertically centered against each other.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = AppTheme.colors.primary,
            style = AppTheme.typography.button,
        )

        // The icon has no content description because the text already labels the button, and its
        // small padding on both sides separates it from the label.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right),
            contentDescription = null,
            tint = AppTheme.colors.primary,
            modifier = Modifier
                .padding(start = AppTheme.spacing.small, end = AppTheme.spacing.small)
                .size(20.dp),
        )
    }
}
