/*
 * Collects categories for categoryId and copies each emitted list into the view model's state.
 */
package unnamed

import kotlinx.coroutines.flow.update

private suspend fun SubcategoryViewModel.fetchCategories() {
    categoryPlugin.getCategories(categoryId)
        .collect { categories ->
            stateFlow.update { state ->
                state.copy(categories = categories)
            }
        }
}
