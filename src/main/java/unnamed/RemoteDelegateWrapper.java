/*
 * Wraps a remote delegate so it can be compared and hashed like a local object.
 */
package unnamed;
import androidx.media3.common.util.Assertions;

import android.os.RemoteException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Equality and hash come from the remote object. Either one throws RuntimeRemoteException when the
 * remote call fails.
 */
public final class RemoteDelegateWrapper {
  public final RemoteDelegate delegate;

  public RemoteDelegateWrapper(RemoteDelegate delegate) {
    RemoteShim shim = RemoteShim.INSTANCE;
    // A null delegate fails this check in the constructor. The shim is checked too but is not
    // stored.
    Assertions.checkNotNull(delegate, "delegate");
    this.delegate = delegate;
    Assertions.checkNotNull(shim, "shim");
  }

  @Override
  public final boolean equals(Object other) {
    // Null and objects of other types are unequal without any remote call.
    if (!(other instanceof RemoteDelegateWrapper)) {
      return false;
    }
    try {
      // Two wrappers are compared by their delegates' remote equality, not by identity, so two
      // distinct wrappers can be equal.
      return delegate.remoteEquals(((RemoteDelegateWrapper) other).delegate);
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }

  @Override
  public final int hashCode() {
    try {
      return delegate.remoteHashCode();
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
