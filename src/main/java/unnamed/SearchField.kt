/*
 * Draws one full-width clickable row for a suggested prescription, showing a search icon and then
 * the suggestion's name, both vertically centered and sized and colored from AppTheme.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun SearchField(model: ViewSuggestedPrescription, modifier: Modifier = Modifier, onClick: (ViewSuggestedPrescription) -> Unit = {}) {
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .height(AppTheme.dimensions.listItemHeight)
            .clickable {
                onClick(model)
            }
    ) {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "search",
            modifier = Modifier
                .padding(start = AppTheme.dimensions.iconStartPadding)
                .align(Alignment.CenterVertically)
                .size(AppTheme.dimensions.iconSize),
            tint = AppTheme.colors.iconTint
        )
        // The name is shown unchanged.
        val text = model.suggestion.name
        Text(
            text = text,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = AppTheme.dimensions.textStartPadding),
            style = AppTheme.typography.listItemText
        )
    }
}
