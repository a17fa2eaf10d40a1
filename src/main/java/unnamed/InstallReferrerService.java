/*
 * Binder interface with a single call, getInstallReferrer, that sends a request Bundle and gets
 * back a reply Bundle. Proxy marshals the call by hand: it writes the interface token, a presence
 * flag and the bundle, then transacts with code 1. It rethrows any exception carried in the reply,
 * then reads the reply bundle or null.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface InstallReferrerService extends IInterface
{
   public Bundle getInstallReferrer(Bundle request)
      throws RemoteException;

   public static abstract class Stub extends InterfaceBinder implements InstallReferrerService
   {
      public static final int DEFAULT_FLAGS;

      static {
         DEFAULT_FLAGS = 0;
      }

      public static final class Proxy extends BinderProxy implements InstallReferrerService
      {
         @Override
         public final Bundle getInstallReferrer(Bundle request)
            throws RemoteException
         {
            Parcel code = Parcel.obtain();
            code.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            int flags = ParcelHelper.FLAGS;
            // marks the bundle as present
            code.writeInt(1);
            request.writeToParcel(code, 0);

            Parcel message = Parcel.obtain();
            try
            {
               // Flags 0 make this a blocking call that returns only once the reply parcel is
               // filled.
               binder.transact(1, code, message, 0);
               message.readException();
            }
            catch (RuntimeException e)
            {
               // The reply parcel must be recycled here, because the later recycle after reading
               // is skipped when an exception escapes.
               message.recycle();
               throw e;
            }
            finally
            {
               code.recycle();
            }

            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            // A leading 0 in the reply means no bundle was sent, so null is returned.
            Bundle result = message.readInt() == 0 ? null : creator.createFromParcel(message);
            message.recycle();
            return result;
         }

         public Proxy(IBinder binder)
         {
            super(binder);
         }
      }
   }
}
