/*
 * Draws one title string as start-aligned text inside a column with a theme-defined minimum height
 * and padding, using the theme's title style recoloured with the title text colour.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
fun ConversationTitleContent(title: String) {
    // padding is chained after the minimum height, so it insets the content within it.
    Column(
        modifier = Modifier.defaultMinSize(minHeight = AppTheme.dimensions.titleSize)
            .padding(
                vertical = AppTheme.dimensions.verticalPadding,
                horizontal = AppTheme.dimensions.horizontalPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row wraps the text's height, so vertical centring acts only inside the row, while
        // the column's Top arrangement keeps the row at the top of any extra minimum height.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.title.copy(color = AppTheme.colors.titleText)
            )
        }
    }
}
