package unnamed

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The video-call repository that the call connection, the call services and the call screen share.
 * Written from its callers, with only the members they call so far: listeners of the call
 * connection are registered here ([addListener]) and dropped when the call is cleaned up
 * ([clear]) or its session is ended ([disconnect]).
 */
class DetailDefinition {
    private val listeners = CopyOnWriteArrayList<DetailListener>()

    fun addListener(listener: DetailListener) {
        listeners.add(listener)
    }

    fun clear() {
        listeners.clear()
    }

    fun disconnect() {
        clear()
    }
}
