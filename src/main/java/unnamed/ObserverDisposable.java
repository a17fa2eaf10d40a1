package unnamed;

import androidx.compose.runtime.snapshots.SnapshotStateList;
public final class ObserverDisposable implements Disposable {
    public final BackStackProvider backStackProvider;
    public final BackStackEntry listener;
    public final SnapshotStateList listeners;

    public ObserverDisposable(BackStackProvider backStackProvider, BackStackEntry listener, SnapshotStateList listeners) {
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
