/*
 * Carries an IRemoteService binder across a Parcel. Writing sends the held service's binder and
 * first creates a LocalStub if none is set, so a written holder always carries a binder. Reading
 * builds a fresh holder. A null binder leaves service null. A binder whose local interface is an
 * IRemoteService in this process is used directly. Any other binder is wrapped in a Proxy that
 * forwards to it.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

@SuppressLint("BanParcelableUsage")
public class ServiceHolderParcelable implements Parcelable {

    public IRemoteService service;

    public static final Creator<ServiceHolderParcelable> CREATOR = new Creator() {

        @Override
        public final Object createFromParcel(Parcel parcel) {
            IRemoteService binder;
            ServiceHolderParcelable holder = new ServiceHolderParcelable();
            IBinder strongBinder = parcel.readStrongBinder();
            int stubInit = IRemoteService.Stub.INIT_FLAG;
            if (strongBinder == null) {
                binder = null;
            } else {
                IInterface iInterfaceQueryLocalInterface = strongBinder.queryLocalInterface(IRemoteService.DESCRIPTOR);
                if (iInterfaceQueryLocalInterface != null && iInterfaceQueryLocalInterface instanceof IRemoteService) {
                    binder = (IRemoteService) iInterfaceQueryLocalInterface;
                } else {
                    // No local implementation: wrap the remote binder in a proxy
                    IRemoteService.Stub.Proxy proxy = new IRemoteService.Stub.Proxy();
                    proxy.remote = strongBinder;
                    binder = proxy;
                }
            }
            holder.service = binder;
            return holder;
        }

        @Override
        public final Object[] newArray(int i) {
            return new ServiceHolderParcelable[i];
        }
    };

    @Override
    public final int describeContents() {
        // Only a binder is written and no file descriptors, so the content flags are 0.
        return 0;
    }


    @Override
    public final void writeToParcel(@NonNull Parcel parcel, int flags) {
        // Locking on the holder stops two concurrent writes from each creating their own
        // LocalStub, so every parcel from one holder carries the same binder.
        synchronized (this) {
            if (service == null)
                service = new LocalStub();

            parcel.writeStrongBinder(service.asBinder());
        }
    }

    public void onResult(int resultCode, Bundle resultData) {
    }

    public final class LocalStub extends IRemoteService.Stub {
        public LocalStub() {
            // Registering this stub under DESCRIPTOR makes queryLocalInterface in the same process
            // return it rather than leading to a Proxy.
            attachInterface(this, IRemoteService.DESCRIPTOR);
        }

    }
}
