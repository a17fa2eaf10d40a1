/*
 * Transaction handler for a Binder listener interface, built with that interface's descriptor and
 * 16, keeping the given adapter as its listener.
 */
package unnamed;

public final class OnGroundOverlayClickStub extends StubTransactionHandler {
    public final MapWrapper.OnCameraIdleListener listener;

    public OnGroundOverlayClickStub(ListenerAdapter2 listenerAdapter2) {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener", 16);
        this.listener = listenerAdapter2;
    }
}
