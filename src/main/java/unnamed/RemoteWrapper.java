/*
 * Wraps a remote object so that equality and hashing are answered by remote calls. Each checked
 * RemoteException is turned into an unchecked RuntimeRemoteException.
 */
package unnamed;

import android.os.RemoteException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class RemoteWrapper {
    public final RemoteComparable comparable;

    public RemoteWrapper(RemoteComparable remoteComparable) {
        // A null argument is rejected here.
        Preconditions.checkNotNull(remoteComparable);
        this.comparable = remoteComparable;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof RemoteWrapper)) {
            return false;
        }
        try {
            // Equality is whatever the remote compareTo reports for the two wrapped objects; an
            // argument that is not a wrapper is unequal without any remote call.
            return this.comparable.compareTo(((RemoteWrapper) obj).comparable);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return this.comparable.getVersion();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
