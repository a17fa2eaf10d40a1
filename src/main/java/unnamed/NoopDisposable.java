package unnamed;

/**
 * Declares no members of its own, so all behaviour comes from Disposable.
 */
public final class NoopDisposable implements Disposable {
}
