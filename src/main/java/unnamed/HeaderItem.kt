/*
 * Draws one group title across the full width, in bold content colour on the theme background,
 * with the theme's horizontal and vertical spacing around the text.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

/**
 * The header over one group of search results: the group's title on the list background.
 */
@Composable
fun HeaderItem(title: String, modifier: Modifier = Modifier) {
    // Background comes before padding in the chain, so the background colour also fills the padded
    // area around the title.
    Text(
        text = title,
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(horizontal = AppTheme.spacing.horizontal, vertical = AppTheme.spacing.vertical),
        color = AppTheme.colors.content,
        style = AppTheme.typography.bold,
    )
}
