/*
 * Binder callback that receives an array of strings; calls may fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface StringArrayCallback extends IInterface {

    void deliverStrings(String[] texts) throws RemoteException;
}
