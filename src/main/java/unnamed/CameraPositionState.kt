/*
 * Keeps a map camera position as Compose state and sends camera moves to an attached GoogleMap, or
 * holds them until a map is attached. Attaching a map through V moves it to the stored position
 * and then runs any pending callback that Code left behind. Detaching sets Code_4 to false. Every
 * read and write of the map and the callback happens under a lock on Z, so attach and move calls
 * cannot interleave. The companion Saver persists only the position.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.saveable.Saver
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    /**
     * With neverEqualPolicy, every assignment counts as a change and notifies readers, even when
     * the new value equals the old one.
     */
    private val Code_4 = mutableStateOf(false, neverEqualPolicy())
    private val V_3 = mutableStateOf(CameraMoveStartedReason.NO_MOVEMENT_YET, neverEqualPolicy())
    private val currentPosition = mutableStateOf(position, neverEqualPolicy())
    /**
     * Unit is a singleton, so every instance of this class locks on the same object.
     */
    private val Z = Unit

    private val B = mutableStateOf<GoogleMap?>(null, neverEqualPolicy())
    private val C = mutableStateOf<I?>(null, neverEqualPolicy())
    private val S = mutableStateOf<CameraUpdate?>(null, neverEqualPolicy())

    interface I {
        fun Code(map: GoogleMap?)
    }

    fun Code(update: CameraUpdate) {
        synchronized(Z) {
            val map = B.value

            S.value = null
            if (map == null) {
                // Applied once a map gets attached
                val callback: I = object : I {
                    override fun Code(map: GoogleMap?) {
                        if (map != null) {
                            map.moveCamera(update)
                        }
                    }
                }
                C.value
                // Only one deferred update is kept, so a second call made before a map is attached
                // replaces the first.
                C.value = callback
            } else {
                map.moveCamera(update)
            }
        }
    }

    fun I(value: CameraPosition) {
        synchronized(Z) {
            val map = B.value
            if (map == null) {
                // With no map, only the state changes, and the next attach moves the map to this
                // position.
                currentPosition.value = value
            } else {
                // With a map attached, the map moves directly and the stored position is updated
                // to match.
                map.moveCamera(CameraUpdateFactory.newCameraPosition(value))
                currentPosition.value = value
            }
        }
    }

    fun V(map: GoogleMap?) {
        synchronized(Z) {
            // When the old map and the new one are both null, the call does nothing.
            if (B.value != null || map != null) {
                // A map must be detached with V(null) before a different one can be attached.
                if (B.value != null && map != null) {
                    throw IllegalStateException(
                        "CameraPositionState may only be associated with one GoogleMap at a time",
                    )
                }
                B.value = map
                if (map == null) {
                    Code_4.value = false
                } else {
                    // The stored position is applied first and the pending callback after it, so a
                    // deferred update overrides the stored position.
                    map.moveCamera(CameraUpdateFactory.newCameraPosition(currentPosition.value))
                }
                val callback = C.value
                if (callback != null) {
                    // The callback is cleared before it is invoked, so it runs once; when it is
                    // given a null map it does nothing.
                    C.value = null
                    callback.Code(map)
                }
            }
        }
    }

    companion object {
        /**
         * Only the position is saved, so a restored instance starts with no map, no callback,
         * Code_4 false and V_3 set to NO_MOVEMENT_YET.
         */
        val F: Saver<CameraPositionState, *> = Saver(
            save = { it.currentPosition.value },
            restore = { CameraPositionState(it) },
        )
    }
}
