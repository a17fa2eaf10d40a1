/*
 * Forwards each map click to a handler that is looked up at click time, and ignores the click when
 * the lookup returns null.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

class MapClickAdapter(private val callback: () -> ((LatLng) -> Unit)?): GoogleMap.OnMapClickListener {
    override fun onMapClick(latLng: LatLng) {
        callback()?.invoke(latLng)
    }
}
