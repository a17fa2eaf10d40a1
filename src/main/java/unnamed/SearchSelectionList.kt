package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/**
 * The search field of a category list, shown while type-ahead is on, over the search results while
 * a search is open, else over content. A result's category goes to onCategoryClick. In the
 * compiled form that ContentPage calls it in: bit 128 of default leaves the modifier out.
 */
fun SelectionList(
    isOpen: Boolean,
    text: String,
    results: List<ListingCategoryItem>,
    isTypeAheadActive: Boolean,
    onCategoryClick: (ListingCategory) -> Unit,
    onTextChange: (String) -> Unit,
    content: (Composer, Int) -> Any?,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
    default: Int,
) {
    val page: @Composable () -> Unit = {
        Column(if ((default and 128) != 0 || modifier == null) Modifier else modifier) {
            if (isTypeAheadActive) {
                TextField(value = text, onValueChange = onTextChange, modifier = Modifier.fillMaxWidth(), singleLine = true)
            }
            if (isOpen) {
                LazyColumn(Modifier.fillMaxWidth()) {
                    val resultContent = ListItemContent2(results, onCategoryClick)
                    items(results.size) { index -> resultContent.invoke(this, index, currentComposer, 0) }
                }
            } else {
                content(currentComposer, 0)
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (page as (Composer, Int) -> Unit).invoke(composer, 0)
}
