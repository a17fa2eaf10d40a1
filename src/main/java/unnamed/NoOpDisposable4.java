package unnamed;

public final class NoOpDisposable4 implements Disposable {
    /**
     * Has no effect, however many times it is called.
     */
    @Override
    public final void dispose() {
    }
}
