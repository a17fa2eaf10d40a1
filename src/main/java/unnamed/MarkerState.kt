/*
 * Holds Compose state for one map marker: its position, a status starting at END, and the Marker
 * handle that setMarker attaches or clears.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

public class MarkerState(position: LatLng) {
    public val position: MutableState<LatLng> = mutableStateOf(position)

    public val status: MutableState<MarkerStatus> = mutableStateOf(MarkerStatus.END)

    internal val marker: MutableState<Marker?> = mutableStateOf(null)

    public constructor() : this(LatLng(0.0, 0.0))

    internal fun setMarker(handle: Marker?) {
        if (marker.value == null && handle == null) {
            return
        }
        // Replacing one non-null handle with another throws IllegalStateException, so the old
        // handle must be cleared with null first.
        check((marker.value == null) || (handle == null)) {
            "MarkerState may only be associated with one Marker at a time."
        }
        marker.value = handle
    }

    public companion object {
        /**
         * Only the position is saved, so a restored state has status END and no marker.
         */
        public val Saver: Saver<MarkerState, LatLng> =
            Saver(
                save = { it.position.value },
                restore = { MarkerState(it) },
            )
    }
}
