package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.collections.immutable.ImmutableList

/** One row of a ListingInfoList: a title and a secondary line under it. */
data class ListingInfoItem(val title: UiText, val subtitle: UiText)

/**
 * The items one under another, each as its title with its secondary line below; an item whose
 * secondary line is empty shows the title alone.
 */
@Composable
fun ListingInfoList(items: ImmutableList<ListingInfoItem>, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Column(modifier = modifier) {
        items.forEach { item ->
            Text(text = item.title.asString(context), style = AppTheme.typography.body)
            val subtitle = item.subtitle.asString(context)
            if (subtitle.isNotEmpty()) {
                Text(text = subtitle, color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyS)
            }
        }
    }
}
