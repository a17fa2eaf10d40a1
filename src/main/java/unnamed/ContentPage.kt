package unnamed

import coil.ImageLoader
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda

class ContentPage(
    private val uiModel: ContentPageModel.UiState,
    private val onClose: () -> Unit,
    private val onHome: () -> Unit,
    private val onBack: () -> Unit,
    private val onCategoryClick: (Category) -> Unit,
    private val onTextChange: (String) -> Unit,
    private val imageLoader: ImageLoader,
    private val onItemClick: (DisplayItem) -> Unit,
    private val itemContent: ComposeFunction4<Int, DisplayItem, Composer, Int, Boolean>
) : Lambda<Unit>(2), Function2<Composer, Int, kotlin.Unit> {

    override fun invoke(composer: Composer, compositionLocal: Int) {
        // With no reported change and skipping allowed, the whole body is skipped, including the
        // dialogs and the list.
        if ((compositionLocal and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiState = uiModel
            ClosedHoursDialogs.DEFAULT(onClose, onHome, onBack, uiState.errorDialogState, composer, 0)
            // This group must close before the lambda below is remembered so the cached list sits
            // in its own slot.
            composer.startReplaceableGroup(-1750245063)
            val list = uiState.items
            // recomputed only when the item list changes
            val expandAllItems = composer.cache(composer.changed(list)) {
                // Every CategoryItem is rebuilt with 1 as its second argument; other items pass
                // through unchanged, in the same order.
                list.map { item ->
                    if (item is SelectionItem.CategoryItem) SelectionItem.CategoryItem(item.category, 1) else item
                }
            }
            composer.endReplaceableGroup()
            val txt = uiState.label
            // The fixed key keeps this remembered lambda stable across recompositions; it reads
            // the cached list, not uiState.items.
            val callbackToRemember = composableLambda(composer, 300941890, true,
                ContentPageItems(itemContent, imageLoader, expandAllItems, onItemClick)
            )
            SelectionList(
                txt.title,
                txt.body,
                txt.badge,
                txt.code,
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
