/*
 * Fills a lazy list with one leading item, then one item per section. Each section item is keyed
 * by its title and shares a single content type, and clicks go to onItemSelected. Section titles
 * must be unique, because lazy lists reject duplicate keys.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.foundation.lazy.LazyListScope

class LazyColumnContent2(
    val state: UiState,
    val repository: ImageLoader,
    val onItemSelected: (String) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ListItemLambda(state, repository))
        scope.items(
            count = state.sections.size,
            key = IndexedMapper2(
                { _, section -> section.title },
                state.sections,
            ),
            contentType = IndexedMapLambda(
                { _, _ -> CAViewType.ImageBotReplyAction },
                state.sections,
            ),
            itemContent =
                ItemClickLambda(
                    state.sections,
                    onItemSelected,
                ),
        )
    }
}
