/*
 * Draws a one-row labeled entry inside a Surface: a fixed icon, then a column holding the name and
 * an optional value beneath it, then any trailing composable content. Spacing, icon size, text
 * styles and colors all come from AppTheme.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun LabeledValue(
    name: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    content: @Composable () -> Unit = {}
) {
    Surface(modifier = modifier) {
        Row(
            modifier = Modifier.padding(AppTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, so a null content description leaves it out of
            // accessibility.
            Image(
                painter = painterResource(id = R.drawable.ic_outline_icon),
                contentDescription = null,
                modifier = Modifier.size(AppTheme.spacing.iconSize)
            )

            // Weight 1f makes the text column take all the width the icon and the trailing content
            // leave over, which pushes that content to the row's end.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = AppTheme.spacing.small),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = name,
                    style = AppTheme.typography.labelStyle,
                    color = AppTheme.colors.text
                )

                // When value is null only the name line is shown.
                value?.let {
                    Text(
                        text = it,
                        style = AppTheme.typography.valueStyle,
                        color = AppTheme.colors.textSecondary
                    )
                }
            }

            // Trailing slot, empty by default, placed after the text column in the same row.
            content()
        }
    }
}
