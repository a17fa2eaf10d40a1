/*
 * Compose disposable effect result tied to one back stack entry. On dispose it tells the current
 * back stack controller that the entry's transition is complete, then removes the entry from the
 * shared snapshot list.
 */
package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;
import androidx.compose.runtime.DisposableEffectResult;
public final class ObserverDisposable implements DisposableEffectResult {
    public final BackStackProvider backStackProvider;
    public final NavBackStackEntry listener;
    public final SnapshotStateList listeners;

    public ObserverDisposable(BackStackProvider backStackProvider, NavBackStackEntry listener, SnapshotStateList listeners) {
        this.backStackProvider = backStackProvider;
        this.listener = listener;
        this.listeners = listeners;
    }

    @Override
    public final void dispose() {
        // The controller is fetched at dispose time, not at construction, so the provider's
        // current controller is the one notified.
        BackStackController backStackController = backStackProvider.getBackStackController();
        backStackController.markTransitionComplete(listener);
        this.listeners.remove(listener);
    }
}
