package unnamed

/**
 * Lifecycle of a node the map holds (MarkerNode): release when it is removed, dispose when the map
 * is cleared, update when it is attached again.
 */
interface MarkerCallbacks {
    fun release()

    fun dispose()

    fun update()
}
