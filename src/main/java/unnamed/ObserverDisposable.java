package unnamed;

public final class ObserverDisposable implements Disposable {
    public final BackStackProvider backStackProvider;
    public final BackStackEntry listener;
    public final MutableInteractionList listeners;

    public ObserverDisposable(BackStackProvider backStackProvider, BackStackEntry listener, MutableInteractionList listeners) {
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
