/*
 * Builds Compose views for a marker's info window. Each method looks up the marker's node through
 * markerNodeFinder and takes one of its content lambdas. It hosts that lambda in a new ComposeView
 * created on the map view's context. It then hands the view, with the node's offset, to
 * ConstraintsOffset.renderComposeView before returning it.
 */
package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.maps.model.Marker

class MarkerInfoAdapter(

    @JvmField val mapView: MapView,
    @JvmField val markerNodeFinder: (Marker) -> MarkerNode?
) : MarkerAdapter {

    override fun getInfoWindow(marker: Marker): ComposeView? {
        // Returns null when no node matches the marker or the node has no info window content, so
        // no view is built.
        val node = markerNodeFinder(marker) ?: return null
        val infoWindowContent = node.infoWindowContent ?: return null

        val view = ComposeView(mapView.context).apply {

            setContent {
                infoWindowContent.invoke(marker, currentComposer, 0)
            }
        }

        return view.also {
            ConstraintsOffset.renderComposeView(mapView, view, node.offset)
        }
    }


    /**
     * Follows the same steps as getInfoWindow but reads the node's infoContent.
     */
    override fun getInfoContents(marker: Marker): ComposeView? {
        val node = markerNodeFinder(marker) ?: return null
        val infoContent = node.infoContent ?: return null

        val view = ComposeView(mapView.context).apply {
            setContent {
                infoContent.invoke(marker, currentComposer, 0)
            }
        }

        return view.apply {

            ConstraintsOffset.renderComposeView(mapView, this, node.offset)
        }
    }
}
