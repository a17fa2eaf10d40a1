/*
 * Renders a centered column with a 70 dp arrow-down icon above a line of centered text, using the
 * theme's large padding around the column and medium padding around the icon and text.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
fun BannerTextComposable(text: String) {
    Column(
        modifier = Modifier.padding(AppTheme.dimens.large),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null contentDescription marks the icon as decorative for accessibility.
        // Color.Unspecified as the tint draws the drawable in its own colors instead of the
        // content color.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            modifier = Modifier
                .padding(vertical = AppTheme.dimens.medium)
                .size(70.dp),
            tint = Color.Unspecified,
        )

        // Only horizontal padding is set, so long text wraps inside the column's inset.
        Text(
            text = text,
            modifier = Modifier.padding(
                start = AppTheme.dimens.medium,
                end = AppTheme.dimens.medium
            ),
            color = AppTheme.colors.text,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}
