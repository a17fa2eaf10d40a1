package unnamed

internal class CallbackEventListener(
    private val callback: () -> ((MapLocation) -> Unit)?,
) : MapWrapper.Listener {
    /**
     * The callback is re-read on every event, and a null result drops the event.
     */
    override fun onEvent(xo: MapLocation) {
        callback()?.invoke(xo)
    }
}
