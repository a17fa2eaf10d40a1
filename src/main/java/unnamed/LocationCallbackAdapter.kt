/*
 * Forwards My Location clicks to the listener the supplier returns at click time, and drops clicks
 * when it returns null.
 */
package unnamed

import android.location.Location
import com.google.android.gms.maps.GoogleMap

internal class LocationCallbackAdapter(
    private val callback: () -> ((Location) -> Unit)?,
) : GoogleMap.OnMyLocationClickListener {

    override fun onMyLocationClick(location: Location) {
        callback()?.invoke(location)
    }
}
