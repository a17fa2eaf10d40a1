package unnamed

class ScopedCallback(val holder: StateHolder10, val callback: ScreenCallbacks) {
    fun onTransition(from: t02?, to: t02) {
        // Forwards only while this instance is the holder's current state.
        if (holder.state.get() == this) {
            callback.onTransition(from, to)
        }
    }
}
