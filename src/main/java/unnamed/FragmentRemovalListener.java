/*
 * Removal callback that casts the event to FragmentEvent. Only when manager.E() returns true does
 * it pass the event's payload to manager.d with false.
 */
package unnamed;

public final class FragmentRemovalListener implements RemovalCallback {
    public final androidx.fragment.app.b manager;

    public FragmentRemovalListener(androidx.fragment.app.b manager) {
        this.manager = manager;
    }

    @Override
    public final void onRemoved(Object event) {
        FragmentEvent removalEvent = (FragmentEvent) event;
        androidx.fragment.app.b manager = this.manager;
        if (manager.E()) {
            manager.d(removalEvent.payload, false);
        }
    }
}
