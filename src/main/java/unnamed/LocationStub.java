package unnamed;

import android.location.Location;
import android.os.Parcel;

/**
 * Binder stub that passes a {@link Location} received with transaction code 1 to its listener.
 */
public abstract class LocationStub extends BinderStubBase {
  public LocationStub(String descriptor) {
    super(descriptor);
  }

  @Override
  public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
    // Only code 1 is handled, and any other code returns false.
    if (code == 1) {
      Location location =
          (Location) ParcelSkipper.readParcelable(data, Location.CREATOR);
      // The remaining data is skipped before the listener is notified.
      ParcelSkipper.skipRemaining(data);
      ((LocationListenerStub) this).listener.onLocation(location);
      reply.writeNoException();
      return true;
    } else {
      return false;
    }
  }
}
