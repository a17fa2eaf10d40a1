package unnamed

import android.os.RemoteException

class RemoteFloatSetter(private val remote: MapWrapper) {
    operator fun invoke(scope: UpdateScope, value: Float) {
        // A RemoteException from the delegate reaches callers wrapped in RemoteWrapperException.
        try {
            remote.delegate.setFloatValue(value)
        } catch (e: RemoteException) {
            throw RemoteWrapperException(e)
        }
    }
}
