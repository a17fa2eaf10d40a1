package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

class BooleanPreferenceSetter(private val locationClient: MapWrapper) :
    (UpdateScope, Boolean) -> Unit {
    override fun invoke(scope: UpdateScope, value: Boolean) {
        val session: UiSettings = locationClient.getUiSettings()
        // A RemoteException from the map's UI settings is rethrown wrapped in
        // RuntimeRemoteException.
        try {
            session.getRemote().setMyLocationButtonEnabled(value)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
