/*
 * Binder stub registered under the info-window click listener descriptor; it keeps the given
 * callback as its listener.
 */
package unnamed;

public final class OnInfoWindowClickStub extends StubTransactionHandler {
    public final MapWrapper.OnIndoorBuildingListener listener;

    public OnInfoWindowClickStub(CrashLogCallback crashLogCallback) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 1);
        this.listener = crashLogCallback;
    }
}
