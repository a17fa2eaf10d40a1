/*
 * Applies a Boolean to a map's UI settings by passing it to setEnabled on the settings' delegate.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap

class BooleanMapSetter(
    val map: GoogleMap,
) :
    Function2<UpdateScope, Boolean, Unit> {

    override fun invoke(
        scope: UpdateScope,
        value: Boolean,
    ) {

        val uiSettings = map.uiSettings
        try {
            (uiSettings.delegate as UiSettingsDelegate).setEnabled(value)
        } catch (e: RemoteException) {
            // A RemoteException from the delegate call is rethrown wrapped in
            // RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }
    }
}
