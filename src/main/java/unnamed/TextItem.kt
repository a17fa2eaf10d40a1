/*
 * Shows a dotted header item's resolved title as start-aligned text in a padded, full-width box.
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
fun TextItem(item: DisplayItem.DottedHeaderItem, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // The title is resolved against the current Context, so a resource-backed title yields the
    // text for the active locale.
    val text = item.title.resolve(context)

    // An empty title emits nothing at all, not even the padding, so the item takes up no space.
    if (text.isNotEmpty()) {
        Box(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = CardTheme.horizontal)
                .padding(vertical = CardTheme.vertical)
        ) {
            Text(
                text = text,
                modifier = Modifier.align(Alignment.CenterStart),
                textAlign = TextAlign.Start,
                style = PatientTextStyles.current.bodyL
            )
        }
    }
}
