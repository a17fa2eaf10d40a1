package unnamed;

/**
 * Disposable with nothing to release. dispose has no effect however often it is called.
 */
public final class NoopDisposable implements Disposable {
    @Override
    public final void dispose() {
    }
}
