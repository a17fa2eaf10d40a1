/*
 * Stub for the my-location click listener descriptor, built on LocationStub; it keeps the given
 * listener.
 */
package unnamed;

public final class OnMyLocationClickStub extends LocationStub {
    public final MapWrapper.OnMyLocationClickListener listener;

    public OnMyLocationClickStub(MapWrapper.OnMyLocationClickListener onMyLocationClickListener) {
        super("com.google.android.gms.maps.internal.IOnMyLocationClickListener");
        this.listener = onMyLocationClickListener;
    }
}
