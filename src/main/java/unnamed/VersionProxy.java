/*
 * Client-side binder proxy that marshals two remote calls. verify writes a callback binder, sends
 * transaction 15 and reads a nonzero int as true, while getVersion sends transaction 16 with no
 * extra arguments and returns the int reply. Each reply parcel is recycled once its value has been
 * read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class VersionProxy extends BinderProxy implements ProxyCallback {

   @Override
   public final boolean verify(ProxyCallback callback) throws RemoteException {
      Parcel data = this.obtainParcel();
      ParcelSkipper.writeBinder(data, callback);
      Parcel reply = this.transact(data, 15);
      boolean result;
      if(reply.readInt() != 0) {
         result = true;
      } else {
         result = false;
      }

      reply.recycle();
      return result;
   }

   @Override
   public final int getVersion() throws RemoteException {
      Parcel reply = this.transact(this.obtainParcel(), 16);
      int version = reply.readInt();
      reply.recycle();
      return version;
   }

   public VersionProxy(IBinder binder, String descriptor) {
      super(binder, descriptor);
   }
}
