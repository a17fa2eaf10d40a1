/*
 * Wraps an OnMapClickListener in a listener stub registered under the IOnMapClickListener binder
 * descriptor.
 */
package unnamed;

public final class MapClickListenerStub extends ListenerStubBase {
   public final MapController.OnMapClickListener listener;

   public MapClickListenerStub(MapController.OnMapClickListener listener) {
      super("com.google.android.gms.maps.internal.IOnMapClickListener");
      this.listener = listener;
   }
}
