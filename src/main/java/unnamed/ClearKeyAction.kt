/*
 * Callable that unregisters the registry's saved-state provider for key when invoked, but only if
 * shouldClear was true.
 */
package unnamed

import androidx.savedstate.SavedStateRegistry

internal class ClearKeyAction(
    private val shouldClear: Boolean,
    private val store: SavedStateRegistry,
    private val key: String
) : () -> Unit {

    override fun invoke() {
        if (shouldClear) store.unregisterSavedStateProvider(key)
    }
}
