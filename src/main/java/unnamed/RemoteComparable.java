/*
 * Remote interface with two calls, a comparison against another RemoteComparable and a version
 * number; both can throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteComparable extends IInterface {
    boolean compareTo(RemoteComparable other) throws RemoteException;

    int getVersion() throws RemoteException;
}
