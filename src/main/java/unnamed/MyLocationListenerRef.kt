/*
 * Acts as a two-argument reference to GoogleMap's my-location-button listener setter: it sets the
 * listener on the map's delegate, wrapping a non-null listener in MyLocationButtonClickStub and
 * passing a typed null otherwise.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.GoogleMap
import kotlin.jvm.internal.FunctionReferenceImpl

object MyLocationListenerRef : FunctionReferenceImpl(2, GoogleMap::class.java, "setOnMyLocationButtonClickListener", "setOnMyLocationButtonClickListener(Lcom/google/android/gms/maps/GoogleMap\$OnMyLocationButtonClickListener;)V", 0),
    Function2<GoogleMap, GoogleMap.OnMyLocationButtonClickListener?, Unit> {
    override fun invoke(p0: GoogleMap, p1: GoogleMap.OnMyLocationButtonClickListener?) {
        try {
            if (p1 == null) {
                p0.delegate.setOnMyLocationButtonClickListener(null as MyLocationButtonClickStub?)
            } else {
                p0.delegate.setOnMyLocationButtonClickListener(MyLocationButtonClickStub(p1))
            }

        } catch (e: RemoteException) {
            // A RemoteException from the delegate is rethrown wrapped in RuntimeRemoteException.
            throw RuntimeRemoteException(e)
        }
    }
}
