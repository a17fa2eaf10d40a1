/*
 * A binder stub base whose dispatch handles only transaction code 1. It reads a MapLocation, skips
 * the rest of the parcel, passes the location to the delegate of this object cast to LocationStub,
 * and writes a no-exception reply. That cast means a subclass other than LocationStub throws
 * ClassCastException on code 1. Any other code returns false.
 */
package unnamed;

import android.os.Parcel;

public abstract class ReviewStub extends RemoteBinderStub {
   public ReviewStub(String descriptor) {
      super(descriptor);
   }

   @Override
   public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
      if (code == 1) {
         MapLocation location = (MapLocation)ParcelSkipper.readParcelable(data, MapLocation.CREATOR);
         ParcelSkipper.skipRemaining(data);
         ((LocationStub)this).delegate.onLocation(location);
         reply.writeNoException();
         return true;
      } else {
         return false;
      }
   }
}
