package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionContext

class MarkerNode(
    val compositionContext: CompositionContext,
    val marker: MarkerHandle,
    val markerState: MarkerState,
    var onMarkerClick: (MarkerHandle) -> Boolean,
    var onInfoWindowClick: (MarkerHandle) -> Unit,
    var onInfoWindowClose: (MarkerHandle) -> Unit,
    var onInfoWindowLongClick: (MarkerHandle) -> Unit,
    var infoContent: ((MarkerHandle, Composer, Int) -> Unit)?,
    var infoWindowContent: ((MarkerHandle, Composer, Int) -> Unit)?,
) : MarkerCallbacks {
    override fun release() {
        // The state's reference is cleared before the marker is removed, so the state never holds
        // a removed marker.
        markerState.setMarker(null)
        marker.remove()
    }

    override fun dispose() {
        markerState.setMarker(null)
        marker.remove()
    }

    override fun update() {
        // Re-attaches this node's marker to the state after a release or dispose cleared it.
        markerState.setMarker(marker)
    }
}
