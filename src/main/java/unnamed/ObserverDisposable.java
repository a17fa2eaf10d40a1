package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.navigation.NavBackStackEntry;
public final class ObserverDisposable implements Disposable {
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
        BackStackController backStackController = backStackProvider.getBackStackController();
        backStackController.markTransitionComplete(listener);
        this.listeners.remove(listener);
    }
}
