/*
 * Marks the entry as both added and pushed by setting both holders to true, then hands the entry,
 * graph flag and callback to the dispatcher.
 */
package unnamed

import androidx.navigation.NavBackStackEntry

class EntryVisibilityListener(
    val isAdded: BooleanHolder2,
    val isPushed: BooleanHolder2,
    val dispatcher: RequestDispatcher,
    val graph: Boolean,
    val callback: CallbackList<NavBackStackEntryState>
) : (NavBackStackEntry) -> Unit {
    override fun invoke(entry: NavBackStackEntry) {
        isAdded.value = true
        isPushed.value = true
        dispatcher.dispatch(entry, graph, callback)
    }
}
