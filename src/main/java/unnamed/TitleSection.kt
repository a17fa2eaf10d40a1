/*
 * Shows a title row: the text fills the remaining width and sits beside a fixed-size close icon.
 * Sizes, colors and type come from AppTheme, so the row follows the theme.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun TitleSection(
    title: String,
    modifier: Modifier = Modifier,
) {
    // The minimum height keeps the row at least rowMinHeight tall even when the text is short.
    Row(
        modifier = modifier.defaultMinSize(minHeight = AppTheme.dimens.rowMinHeight),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f, true).padding(vertical = AppTheme.dimens.spacingSmall).padding(end = AppTheme.dimens.iconSize),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.title
        )
        Image(
            painter = painterResource(id = R.drawable.close),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.iconSize)
        )
    }
}
