/*
 * Draws the body of a subcategory page as a composable function object. It shows the dialogs for
 * the current UI state first, then a selection list driven by the search state. Before the list is
 * drawn, the overview sections are mapped so that each category item is rebuilt with 1 as its
 * second argument, and the result is cached per list. That cached list, together with the image
 * loader, item click handler and optional item content, feeds the remembered lambda that the
 * selection list uses to render its items.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda

class ContentPage(
    private val uiModel: SubcategoryViewModel.UiState,
    private val onClose: () -> Unit,
    private val onHome: () -> Unit,
    private val onBack: () -> Unit,
    private val onCategoryClick: (ListingCategory) -> Unit,
    private val onTextChange: (String) -> Unit,
    private val imageLoader: ImageLoader,
    private val onItemClick: (DisplayItem) -> Unit,
    private val itemContent: (@Composable (Int, OverviewItem) -> Boolean)?
) : Lambda<Unit>(2), Function2<Composer, Int, kotlin.Unit> {

    override fun invoke(composer: Composer, compositionLocal: Int) {
        // When the changed flags report no input differences and the composer allows skipping, the
        // whole body is skipped and the earlier output is kept.
        if ((compositionLocal and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiState = uiModel
            // The dialogs run inline in this composition, invoked directly through the (Composer,
            // Int) form with 0 as the changed flags.
            val dialogs: @Composable () -> Unit = { Show(onClose, onHome, onBack, uiState.dialogStates) }
            @Suppress("UNCHECKED_CAST")
            (dialogs as (Composer, Int) -> Unit).invoke(composer, 0)
            // This group brackets the cache call so its slot stays at a fixed position, and the
            // start and end calls must stay paired.
            composer.startReplaceableGroup(-1750245063)
            val list = uiState.overviewSections
            // recomputed only when the item list changes
            val expandAllItems = composer.cache(composer.changed(list)) {
                // Size and order are preserved: a CategoryItem with any second value becomes one
                // with 1, and every other item is kept as the same instance.
                list.map { item ->
                    if (item is DisplayItem.CategoryItem) DisplayItem.CategoryItem(item.category, 1) else item
                }
            }
            composer.endReplaceableGroup()
            val txt = uiState.searchState
            // The fixed key keeps this remembered lambda stable across recompositions; it reads
            // the cached list, not uiState.overviewSections.
            val callbackToRemember = composableLambda(composer, 300941890, true,
                SelectionList(itemContent as Function4<*, *, *, *, *>?, imageLoader, expandAllItems, onItemClick)
            )
            // The open flag, text, results and type-ahead flag all come from the single
            // searchState snapshot read just above.
            SelectionList(
                txt.isOpen,
                txt.text,
                txt.results,
                txt.isTypeAheadActive,
                onCategoryClick,
                onTextChange,
                callbackToRemember,
                null,
                composer,
                1572864,
                128
            )
        }
    }
}
