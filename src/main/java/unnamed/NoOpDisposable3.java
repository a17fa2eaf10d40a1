package unnamed;

/**
 * Has no effect, however often dispose is called.
 */
public final class NoOpDisposable3 implements Disposable {
    @Override
    public void dispose()
    {
    }
}
