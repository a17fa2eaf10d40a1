package unnamed

import com.google.android.gms.maps.GoogleMap

/**
 * Delegates `onMyLocationButtonClick()` to the handler supplied by [callback].
 *
 * @param callback Supplies the click handler; when it returns null the click is reported as not handled.
 */
class CallbackCondition(
    val callback: () -> (() -> Boolean)?
) : GoogleMap.OnMyLocationButtonClickListener {
    override fun onMyLocationButtonClick(): Boolean {
        // The handler is fetched on each click, so replacing it takes effect immediately.
        return callback()?.invoke() ?: false
    }
}
