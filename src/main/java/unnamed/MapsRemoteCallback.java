/*
 * Binder-facing interface whose notifyResult passes a key, a Bundle and a callback, and may throw
 * RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface MapsRemoteCallback extends IInterface {
    void notifyResult(String key, Bundle extras, ResultCallback callback) throws RemoteException;
}
