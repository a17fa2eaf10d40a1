/*
 * Forwards each map point-of-interest click to the handler the supplier returns at that moment;
 * when it returns null, the click is dropped.
 */
package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.PointOfInterest

internal class CallbackEventListener(
    private val callback: () -> ((PointOfInterest) -> Unit)?,
) : GoogleMap.OnPoiClickListener {
    override fun onPoiClick(xo: PointOfInterest) {
        callback()?.invoke(xo)
    }
}
