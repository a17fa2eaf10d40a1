package unnamed

import android.location.Location

internal class LocationCallbackAdapter(
    private val callback: () -> ((Location) -> Unit)?,
) : MapWrapper.OnMyLocationClickListener {

    /**
     * The callback is fetched on every click, so a replaced one applies at once. A null result
     * skips the click.
     */
    override fun onMyLocationClick(location: Location) {
        callback()?.invoke(location)
    }
}
