package unnamed

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class LifecycleEventDispatcher(provider: LifecycleOwner) {
    private val registry = LifecycleRegistry(provider)

    // keep a reference to the last posted event so it can be dispatched immediately if it's
    // still waiting in the handler queue.
    private var pendingEvent: PendingEvent? = null
    val lifecycle: Lifecycle
        get() = registry
    private val handler = Handler()

    fun dispatch(event: Lifecycle.Event) {
        // Runs the previous event now so events reach the registry in dispatch order; its handled
        // flag stops the still-queued copy from applying it twice.
        pendingEvent?.run()
        pendingEvent = PendingEvent(registry, event).also {
            handler.postAtFrontOfQueue(it)
        }
    }

    class PendingEvent(
        private val registry: LifecycleRegistry,
        private val event: Lifecycle.Event
    ) : Runnable {
        var handled: Boolean = false
        override fun run() {
            // The same instance can run both directly and from the handler queue.
            if (handled) return
            registry.handleLifecycleEvent(event)
            handled = true
        }
    }
}
