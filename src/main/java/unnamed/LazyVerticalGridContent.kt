/*
 * Builds the content of a lazy vertical grid of listing categories, registering one grid item per
 * entry of the UI state's list, all drawn through one shared ItemListContent.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import coil.ImageLoader

class LazyVerticalGridContent constructor(
    private val items: CategoryListViewModel.UiState,
    private val scope: ImageLoader,
    private val onSelect: (ListingCategory) -> Unit,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // Adds one item per entry, keyed by the item's id and spanned by its sortOrder.
        val itemContent = ItemListContent(
                scope,
                items.items,
                onSelect)
        // Every lambda looks up items.items by index, and the contentType lambda returns null for
        // every index.
        lazyGridScope.items(items.items.size, { index -> ItemCodeMapper(index, items.items[index]) },
            { index -> ItemKeyFactory(this, index, items.items[index]) }, { null }
        ) { index -> itemContent.invoke(this, index, currentComposer, 0) }
    }
}
