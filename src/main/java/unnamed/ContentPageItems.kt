package unnamed

import coil.ImageLoader
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The list under ContentPage's search field: each item goes to itemContent first, and a category
 * that itemContent does not draw shows as its name, a tap on it going to onItemClick. The image
 * loader is the one the page hands on with the items.
 */
class ContentPageItems(
    private val itemContent: (@Composable (Int, OverviewItem) -> Boolean)?,
    private val imageLoader: ImageLoader,
    private val items: List<OverviewItem>,
    private val onItemClick: (DisplayItem) -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last pass: skip the group if the composer allows it
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val list: @Composable () -> Unit = {
            LazyColumn(Modifier.fillMaxWidth()) {
                itemsIndexed(items) { index, item ->
                    val drawn = itemContent?.invoke(index, item) ?: false
                    if (!drawn && item is DisplayItem.CategoryItem) {
                        Text(
                            text = item.category.name,
                            modifier = Modifier.fillMaxWidth().clickable { onItemClick(item) }.padding(16.dp),
                        )
                    }
                }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (list as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
