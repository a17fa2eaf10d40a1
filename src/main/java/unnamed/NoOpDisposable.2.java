package unnamed;

/**
 * Disposable with nothing to release. dispose has no effect however often it is called.
 */
public final class NoOpDisposable implements Disposable {
    @Override
    public final void dispose() {
    }
}
