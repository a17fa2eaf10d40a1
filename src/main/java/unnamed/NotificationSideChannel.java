/*
 * Binder interface for posting a tagged notification to another process. The Proxy writes the
 * interface token and arguments into a Parcel and sends them as a one-way transaction through the
 * remote binder.
 */
package unnamed;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface NotificationSideChannel extends IInterface {
    /**
     * Replacing the dollar signs yields the dotted descriptor that both sides must agree on; the
     * Proxy writes it first in each call.
     */
    String DESCRIPTOR = "android$support$v4$app$INotificationSideChannel".replace('$', '.');
    void notifyWithTag(String packageName, int id, String tag, Notification notification) throws RemoteException;

    abstract class Stub extends Binder implements NotificationSideChannel {
        public static final int DEFAULT_VALUE;

        static {
            DEFAULT_VALUE = 0;
        }

        public static final class Proxy implements NotificationSideChannel {
            public IBinder remote;

            public void notifyWithTag(String packageName, int id, String tag, Notification notification) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(NotificationSideChannel.DESCRIPTOR);
                    data.writeString(packageName);
                    data.writeInt(id);
                    data.writeString(tag);
                    // A 1 or 0 flag comes before the notification, so the receiver knows whether a
                    // parcelled notification follows.
                    if (notification != null) {
                        data.writeInt(1);
                        notification.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Transaction code 1 is sent with no reply parcel and flag 1, Binder's one-way
                    // flag, so the call returns without waiting for the remote side.
                    this.remote.transact(1, data, null, 1);
                } finally {
                    // The request parcel goes back to the pool whether or not transact throws.
                    data.recycle();
                }
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
