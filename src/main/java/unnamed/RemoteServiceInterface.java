/*
 * Binder interface that exposes a callback handle and an integer interface version.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
    CallbackHandle getCallback();

    int getInterfaceVersion();
}
