package unnamed

import com.google.android.gms.maps.GoogleMap

/**
 * Why the map camera last started to move, by the map's move-started reason code (value). A code the
 * map doesn't name is UNKNOWN; NO_MOVEMENT_YET stands until the camera first moves.
 */
enum class CameraMoveStartedReason(val value: Int) {
    UNKNOWN(-2),
    NO_MOVEMENT_YET(-1),
    GESTURE(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE),
    API_ANIMATION(GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION),
    DEVELOPER_ANIMATION(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION),
}
