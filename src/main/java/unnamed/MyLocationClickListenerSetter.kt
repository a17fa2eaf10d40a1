/*
 * Applies an optional my-location click listener to the wrapped map: null clears it, and otherwise
 * the listener is wrapped in a stub first. As a stateless object, one instance serves every
 * wrapper passed in.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

public object MyLocationClickListenerSetter : Function2<MapWrapper, MapWrapper.OnMyLocationClickListener?, Unit> {
  public override fun invoke(modelLibrary: MapWrapper, element: MapWrapper.OnMyLocationClickListener?) {
    try {
      if (element == null) {
        modelLibrary.map.setOnMyLocationClickListener(null)
      } else {
        modelLibrary.map.setOnMyLocationClickListener(OnMyLocationClickStub(element))
      }
    } catch (e: RemoteException) {
      // Remote failures are rethrown as RuntimeRemoteException rather than propagated raw.
      throw RuntimeRemoteException(e)
    }
  }
}
