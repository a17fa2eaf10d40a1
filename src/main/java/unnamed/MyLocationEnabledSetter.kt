/*
 * Toggles the my-location button through the held map's UI settings delegate, rethrowing
 * RemoteException as the unchecked RuntimeRemoteException.
 */
package unnamed

import android.os.RemoteException
import com.google.android.gms.maps.model.RuntimeRemoteException

public class MyLocationEnabledSetter(
  private val activity: MapWrapper,
) : Function2<UpdateScope, Boolean, Unit> {
  public override fun invoke(vm: UpdateScope, locationEnabled: Boolean) {
    // Fetched before the try, so a failure here propagates unwrapped.
    val settings = activity.uiSettings()
    try {
      (settings.delegate as UiSettingsDelegate).setMyLocationButtonEnabled(locationEnabled)
    } catch (e: RemoteException) {
      throw RuntimeRemoteException(e)
    }
  }
}
