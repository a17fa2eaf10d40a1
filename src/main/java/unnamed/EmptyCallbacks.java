/*
 * No-op MarkerCallbacks: start, error and stop all do nothing.
 */
package unnamed;

public final class EmptyCallbacks implements MarkerCallbacks {
    @Override
    public final void onStart() { }

    @Override
    public final void onError() { }

    @Override
    public final void onStop() { }
}
