package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.FloatingWindow as FloatingDestination
import androidx.navigation.NavBackStackEntry as DialogItem
import androidx.navigation.NavDestination as ViewContent
import androidx.navigation.NavOptions as BindOptions
import androidx.navigation.Navigator as ViewBinder
import kotlin.Unit

@ViewBinder.Name("dialog")
class DialogBinder : ViewBinder<DialogBinder.DialogContent>() {
    override fun createDestination(): DialogContent = DialogContent(this) {}

    override fun navigate(items: List<DialogItem>, otherModel: BindOptions?, firstItem: ViewBinder.Extras?) {
        items.forEach { item ->
            state.push(item)
        }
    }

    /**
     * A change to one item removes every item that follows it in the list.
     */
    override fun popBackStack(item: DialogItem, propertiesPanelHidden: Boolean) {
        state.popWithTransition(item, propertiesPanelHidden)
        // indexOf gives -1 when the item is absent, so every item is removed.
        val index = state.transitionsInProgress.value.indexOf(item)
        state.transitionsInProgress.value.forEachIndexed { index2, it ->
            if (index2 > index) state.markTransitionComplete(it)
        }
    }

    class DialogContent(
        binder: DialogBinder,
        val contentOptions: DialogProperties = DialogProperties(),
        val content: @Composable (DialogItem) -> Unit
    ) : ViewContent(binder), FloatingDestination
}
