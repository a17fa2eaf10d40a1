/*
 * Binder stub registered under the marker click listener descriptor; it keeps the given callback
 * as its listener.
 */
package unnamed;

public final class OnMarkerClickStub extends StubTransactionHandler {
    public final MapWrapper.OnInfoWindowLongClickListener listener;

    public OnMarkerClickStub(ResultForwarder resultForwarder) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 5);
        this.listener = resultForwarder;
    }
}
