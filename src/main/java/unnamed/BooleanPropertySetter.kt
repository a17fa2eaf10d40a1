package unnamed

import android.os.RemoteException

class BooleanPropertySetter(
    val service: MapWrapper,
) : (UpdateScope, Boolean) -> Unit {
    override fun invoke(scope: UpdateScope, value: Boolean) {
        // A RemoteException from the delegate is rethrown wrapped as RemoteWrapperException.
        try {
            service.delegate.setEnabled(value)
        } catch (e: RemoteException) {
            throw RemoteWrapperException(e)
        }
    }
}
