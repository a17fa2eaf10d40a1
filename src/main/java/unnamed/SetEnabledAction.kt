/*
 * Applies the enabled flag to the wrapped map's queue, ignoring the scope argument, and rethrows
 * RemoteException unchecked as RuntimeRemoteException.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

internal class SetEnabledAction(
    private val connection: MapWrapper
) : (UpdateScope, Boolean) -> Unit {

    override fun invoke(scope: UpdateScope, enabled: Boolean) {
        // The map is read again on every invocation.
        val mapSettings = connection.map
        try {
            mapSettings.queue.setEnabled(enabled)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }
}
