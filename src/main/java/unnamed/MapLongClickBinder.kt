/*
 * Sets or clears the long-click listener on the map's inner map object, wrapping a non-null
 * listener in OnMapLongClickListenerWrapper before passing it on.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException

object MapLongClickBinder : Function2<GoogleMap, GoogleMap.OnMapLongClickListener?, Unit> {
    override fun invoke(p1: GoogleMap, p2: GoogleMap.OnMapLongClickListener?) {
        val nativeMap = p1.map
        try {
            // A null listener is passed straight through instead of being wrapped.
            if (p2 == null) {
                nativeMap.setOnMapLongClickListener(null)
            } else {
                nativeMap.setOnMapLongClickListener(OnMapLongClickListenerWrapper(p2))
            }
        } catch (remoteException: RemoteException) {
            // Remote failures are rethrown inside RuntimeRemoteException.
            throw RuntimeRemoteException(remoteException)
        }
    }
}
