package unnamed

import coil.ImageLoader

class LazyVerticalGridContent constructor(
    private val items: CategoryListViewModel.UiState,
    private val scope: ImageLoader,
    private val onSelect: (OverviewItem) -> Unit,
) : Function1<LazyGridScope, Unit> {
    override fun invoke(lazyGridScope: LazyGridScope) {
        // Adds one item per entry, and passes key and content-type lambdas only when their
        // factories are non-null.
        lazyGridScope.items(items.items.size, ServiceModuleBinding.ITEM_MAPPER?.let { AccessorCallback(
            it, 0, items.items) }, ItemKeyFactory?.let { AccountsRepository3(it, items.items) }, ListData(0, items.items), ComposableContentLambda(
            1229287273, true,
            ItemListContent(
                boxScope = scope,
                uiItems = items.items,
                onSelect = onSelect))
        )
    }
}
