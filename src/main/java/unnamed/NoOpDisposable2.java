package unnamed;

/**
 * Disposing has no effect and may be repeated any number of times.
 */
public final class NoOpDisposable2 implements Disposable {
    @Override
    public final void dispose() {
    }
}
