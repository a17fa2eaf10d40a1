/*
 * Draws a settings-style list in Compose. ButtonRow walks a list of ProfileButtonData and hands
 * each item's resolved name and icon to ButtonWithIcon. ButtonWithIcon draws one full-width
 * clickable row: a leading icon, the text, and an optional trailing icon. Sizes, paddings, colours
 * and text style all come from AppTheme. A click on a row reports the item that row was built
 * from.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

@Composable
fun ButtonWithIcon(
    text: String,
    @DrawableRes iconId: Int = 2131231226,
    @DrawableRes endIconId: Int? = R.drawable.ic_chevron_right,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.dimensions.minRowHeight)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconId),
            contentDescription = null,
            modifier = Modifier
                .padding(start = AppTheme.dimensions.iconStartPadding)
                .size(AppTheme.dimensions.iconSize)
        )
        // weight(1f) lets the text take all the width the icons leave over, which pushes the
        // trailing icon to the right edge.
        Text(
            text = text,
            modifier = Modifier
                .padding(start = AppTheme.dimensions.contentPadding)
                .weight(1f),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.body
        )
        // A null endIconId leaves out the trailing image and its padding, so the text runs to the
        // end of the row.
        if (endIconId != null) {
            Image(
                painter = painterResource(id = endIconId),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = AppTheme.dimensions.contentPadding)
                    .size(AppTheme.dimensions.iconSize)
            )
        }
    }
}

@Composable
fun ButtonRow(
    buttons: List<ProfileButtonData>,
    modifier: Modifier = Modifier,
    needTopDivider: Boolean = true,
    @DrawableRes endIconId: Int? = R.drawable.ic_chevron_right,
    onClick: (ProfileButtonData) -> Unit
) {
    Column(modifier = modifier) {
        // A divider follows every row, so with the top divider each row has a line above and below
        // it. An empty list draws only the top divider, or nothing at all.
        if (needTopDivider) Divider()

        // Each name is resolved against LocalContext during composition, and each click callback
        // captures its own list element.
        buttons.forEach { el ->
            ButtonWithIcon(
                text = el.name.asString(LocalContext.current),
                iconId = el.icon,
                endIconId = endIconId,
                onClick = { onClick(el) }
            )
            Divider()
        }
    }
}
