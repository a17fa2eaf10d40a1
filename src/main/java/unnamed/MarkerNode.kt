/*
 * Links a map marker to its MarkerState and holds the marker's click, info-window and content
 * callbacks. Update points the state at the marker. Release and dispose both clear the state
 * before removing the marker, so the state never holds a removed marker.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext
import com.google.android.gms.maps.model.Marker

class MarkerNode(
    val compositionContext: CompositionContext,
    val marker: Marker,
    val markerState: MarkerState,
    var onMarkerClick: (Marker) -> Boolean,
    var onInfoWindowClick: (Marker) -> Unit,
    var onInfoWindowClose: (Marker) -> Unit,
    var onInfoWindowLongClick: (Marker) -> Unit,
    var infoContent: ((Marker, Composer, Int) -> Unit)?,
    var infoWindowContent: ((Marker, Composer, Int) -> Unit)?,
) : MarkerCallbacks {
    override fun release() {
        markerState.setMarker(null)
        marker.remove()
    }

    override fun dispose() {
        markerState.setMarker(null)
        marker.remove()
    }

    override fun update() {
        markerState.setMarker(marker)
    }
}
