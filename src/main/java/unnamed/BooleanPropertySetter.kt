package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

class BooleanPropertySetter(
    val service: MapWrapper,
) : (UpdateScope, Boolean) -> Unit {
    override fun invoke(scope: UpdateScope, value: Boolean) {
        // A RemoteException from the delegate is rethrown wrapped as RuntimeRemoteException.
        try {
            service.delegate.setEnabled(value)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
