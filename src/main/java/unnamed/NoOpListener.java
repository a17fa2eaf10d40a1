package unnamed;

public final class NoOpListener implements MarkerCallbacks {
    @Override
    public final void onStart() {
    }

    @Override
    public final void onError() {
        // Throwing null raises a NullPointerException; only start and finish are no-ops.
        throw null;
    }

    @Override
    public final void onFinish() {
    }
}
