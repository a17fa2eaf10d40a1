/*
 * Wraps an OnMyLocationButtonClickListener in a transaction-handler stub bound to the
 * IOnMyLocationButtonClickListener descriptor, with 7 as the second argument.
 */
package unnamed;

public final class MyLocationButtonClickStub extends StubTransactionHandler {
   public final MapController.OnMyLocationButtonClickListener listener;

   public MyLocationButtonClickStub(MapController.OnMyLocationButtonClickListener listener) {
      super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener", 7);
      this.listener = listener;
   }
}
