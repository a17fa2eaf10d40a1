/*
 * Client-side binder proxy. Each call fills a request parcel, transacts with a fixed code, reads
 * one int from the reply and recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class MapDelegateProxy extends BinderProxy implements MapCallback {
    @Override
    public final boolean addListener(MapCallback mapCallback) throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        ParcelSkipper.writeListener(obtainParcel, mapCallback);
        // Code 19 adds the listener; code 20 below fetches the version.
        Parcel transact = transact(obtainParcel, 19);
        // Any nonzero reply int means true.
        boolean z = transact.readInt() != 0;
        transact.recycle();
        return z;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel obtainParcel = obtainParcel();
        Parcel transact = transact(obtainParcel, 20);
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }

    public MapDelegateProxy(IBinder iBinder, String str) {
        super(iBinder, str);
    }
}
