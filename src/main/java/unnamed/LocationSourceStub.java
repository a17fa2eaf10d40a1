/*
 * Binder stub for a location source delegate that turns incoming transactions into calls on a
 * VisibilityListener: code 1 calls onShow and code 2 calls onHide.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class LocationSourceStub extends BinderStub {
  public final VisibilityListener object;

  public LocationSourceStub(VisibilityListener obj1) {
    super("com.google.android.gms.maps.internal.ILocationSourceDelegate");
    this.object = obj1;
  }

  @Override
  public final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) {
    switch (i) {
      case 1:
        // Looks up a local OnLocationChangeListener only when a binder was sent; a null binder or
        // a non-matching interface gives null.
        IBinder iBinder = parcel.readStrongBinder();
        IInterface localInterface =
            iBinder != null ? iBinder.queryLocalInterface(
                  "com.google.android.gms.maps.internal.IOnLocationChangeListener")
                            : null;
        OnLocationChangeListener onLocationChangeListener = localInterface instanceof OnLocationChangeListener ? (OnLocationChangeListener) localInterface : null;
        ParcelSkipper.enforceNoDataAvail(parcel);
        this.object.onShow();
        break;
      case 2:
        this.object.onHide();
        break;
      default:
        // Unknown codes return false without writing a reply; known ones write a no-exception
        // reply and return true.
        return false;
    }
    parcel2.writeNoException();
    return true;
  }
}
