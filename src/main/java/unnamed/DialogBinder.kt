/*
 * A navigator for floating dialog destinations: navigate pushes each entry onto the navigator
 * state in list order, and popping starts a transition on the given entry.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import kotlin.Unit

@Navigator.Name("dialog")
class DialogBinder : Navigator<DialogBinder.DialogContent>() {
    override fun createDestination(): DialogContent = DialogContent(this) {}

    override fun navigate(items: List<NavBackStackEntry>, otherModel: NavOptions?, firstItem: Navigator.Extras?) {
        items.forEach { item ->
            state.push(item)
        }
    }

    override fun popBackStack(item: NavBackStackEntry, propertiesPanelHidden: Boolean) {
        state.popWithTransition(item, propertiesPanelHidden)
        // Every entry after the popped one in the in-progress list is marked complete at once, so
        // only earlier entries keep transitioning; if the entry is absent, the index is -1 and
        // every entry is completed.
        val index = state.transitionsInProgress.value.indexOf(item)
        state.transitionsInProgress.value.forEachIndexed { index2, it ->
            if (index2 > index) state.markTransitionComplete(it)
        }
    }

    class DialogContent(
        binder: DialogBinder,
        val contentOptions: DialogProperties = DialogProperties(),
        val content: @Composable (NavBackStackEntry) -> Unit
    ) : NavDestination(binder), FloatingWindow
}
