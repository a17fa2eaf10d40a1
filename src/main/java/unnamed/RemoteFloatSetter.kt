package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

class RemoteFloatSetter(private val remote: MapWrapper) {
    operator fun invoke(scope: UpdateScope, value: Float) {
        // A RemoteException from the delegate reaches callers wrapped in RuntimeRemoteException.
        try {
            remote.delegate.setFloatValue(value)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
