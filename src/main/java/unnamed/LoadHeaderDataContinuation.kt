/*
 * Sets the screen state's header from the category whose id matches the view model's categoryId.
 */
package unnamed

suspend fun LoadHeaderDataContinuation(viewModel: SubcategoryViewModel) {
        // Only the first emission of categories is read. If that list is null or has no matching
        // id, state stays unchanged.
        viewModel.categoryRepository.categories().first()
            ?.firstOrNull { it.id == viewModel.categoryId }
            ?.let { category ->
                val state = viewModel.state
                // This is a compare-and-set retry loop, so fields changed concurrently by other
                // writers are kept.
                do {
                    val value = state.value
                } while (!state.compareAndSet(
                        value,
                        value.copy(
                            header = SubcategoryHeaderData(
                                categoryName = category.name,
                                imageUri = category.imageUri
                            )
                        )
                    )
                )
            }
    }
