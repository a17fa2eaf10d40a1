package unnamed

import androidx.compose.runtime.Composable
import kotlin.Unit

@ViewBinder.ViewType("dialog")
class DialogBinder : ViewBinder<DialogBinder.DialogContent>() {
    override fun createContent(): DialogContent = DialogContent(this) {}

    override fun bindItems(items: List<DialogItem>, otherModel: BindOptions?, firstItem: ViewBinder.Extras?) {
        items.forEach { item ->
            viewModel.addItem(item)
        }
    }

    /**
     * A change to one item removes every item that follows it in the list.
     */
    override fun onItemChanged(item: DialogItem, propertiesPanelHidden: Boolean) {
        viewModel.onItemChanged(item, propertiesPanelHidden)
        // indexOf gives -1 when the item is absent, so every item is removed.
        val index = viewModel.state.items.value.indexOf(item)
        viewModel.state.items.value.forEachIndexed { index2, it ->
            if (index2 > index) viewModel.removeItem(it)
        }
    }

    class DialogContent(
        binder: DialogBinder,
        val contentOptions: ContentOptions = ContentOptions(7, false, false),
        val content: @Composable (DialogItem) -> Unit
    ) : ViewContent(binder), FloatingDestination
}
