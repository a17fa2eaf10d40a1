/*
 * MarkerCallbacks implementation whose start, error and finish callbacks all do nothing.
 */
package unnamed;

public final class NoOpListener implements MarkerCallbacks {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onFinish() {
    }
}
