/*
 * Takes the first category list, finds the entry whose key equals parentId, and stores its name
 * and image as header state.
 */
package unnamed

import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update

private suspend fun loadHeaderData(viewModel: SubcategoryViewModel) {
    val header = viewModel.repository.categoryListFlow().firstOrNull()
        ?.firstOrNull { it.key == viewModel.parentId }
        ?.let { SubcategoryHeaderData(it.name, it.imageUri) }
    // State is left untouched when the flow emits nothing or no key matches.
    if (header != null) viewModel.state.update { it.copy(header = header) }
}
