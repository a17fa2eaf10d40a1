package unnamed

import androidx.navigation.NavOptionsBuilder
import com.google.android.gms.maps.model.Marker

// Type 0 configures popUpTo for a navigation; any other type looks up the node of a marker.
class NavigationLambda(val type: Int, val value: Any?) : (Any) -> Any? {
    override fun invoke(input: Any): Any? {
        return when (type) {
            // With inclusive = false, the stack pops back to the route in `value` but keeps that
            // destination.
            0 -> (input as NavOptionsBuilder).run { popUpTo(value as String) { inclusive = false } }
            else -> (input as Marker).let { markerHandle -> (value as ConstantMarkerContainer).nodes.find { it is MarkerNode && it.marker == markerHandle } }
        }
    }
}
