package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import coil.ImageLoader
import androidx.compose.runtime.internal.composableLambdaInstance as ComposableContentLambda

class LazyVerticalGridContent constructor(
    private val items: CategoryListViewModel.UiState,
    private val scope: ImageLoader,
    private val onSelect: (ListingCategory) -> Unit,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // Adds one item per entry, keyed by the item's id and spanned by its sortOrder.
        lazyGridScope.items(items.items.size, { index -> ItemCodeMapper(index, items.items[index]) },
            { index -> ItemKeyFactory(this, index, items.items[index]) }, { null }, ComposableContentLambda(
            1229287273, true,
            ItemListContent(
                scope,
                items.items,
                onSelect)) as @Composable LazyGridItemScope.(Int) -> Unit
        )
    }
}
