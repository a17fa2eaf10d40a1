/*
 * Renders a sub-header row: the item's title, resolved against the current context, drawn
 * start-aligned in subheading style inside a full-width box.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign

@Composable
internal fun AppListItem(item: DisplayItem.SubHeaderItem, listStyle: Int, modifier: Modifier = Modifier) {
    val textStyle = AppTheme.typography.subheading.copy(textAlign = TextAlign.Start)
    // List style 1 gets large top padding and any other value gets small, so style 0 or 2 both use
    // spacing.small.
    val paddingTop = if (listStyle == 1) AppTheme.spacing.large else AppTheme.spacing.small
    Box(modifier.fillMaxWidth().padding(horizontal = AppTheme.spacing.extraSmall).padding(top = paddingTop, bottom = AppTheme.spacing.small), Alignment.TopStart) {
        // This extra extraSmall top padding adds to the box's own top padding rather than
        // replacing it.
        Text(
            text = item.title.resolve(LocalContext.current),
            style = textStyle,
            modifier = Modifier.padding(top = AppTheme.spacing.extraSmall).align(Alignment.CenterStart)
        )
    }
}
