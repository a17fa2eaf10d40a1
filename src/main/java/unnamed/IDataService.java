/*
 * Binder interface exposing one remote call that returns a CallbackHandle.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IDataService extends IInterface {
    CallbackHandle getCallback() throws RemoteException;
}
