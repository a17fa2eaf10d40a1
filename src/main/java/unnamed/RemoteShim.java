package unnamed;

/**
 * The shared instance RemoteDelegateWrapper checks for before it wraps a delegate.
 */
public final class RemoteShim {
    public static final RemoteShim INSTANCE = new RemoteShim();

    private RemoteShim() {
    }
}
