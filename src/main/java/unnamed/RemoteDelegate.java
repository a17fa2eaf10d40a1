package unnamed;

import android.os.RemoteException;

/**
 * A remote object that RemoteDelegateWrapper compares and hashes through binder calls.
 */
public interface RemoteDelegate {
    boolean remoteEquals(RemoteDelegate other) throws RemoteException;

    int remoteHashCode() throws RemoteException;
}
