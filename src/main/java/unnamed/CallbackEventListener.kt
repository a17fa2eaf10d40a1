package unnamed

internal class CallbackEventListener(
    private val callback: () -> ((MapLocation) -> Unit)?,
) : MapWrapper.OnPoiClickListener {
    /**
     * The callback is re-read on every event, and a null result drops the event.
     */
    override fun onPoiClick(xo: MapLocation) {
        callback()?.invoke(xo)
    }
}
