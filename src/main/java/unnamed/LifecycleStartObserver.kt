/*
 * One-shot observer: on the first ON_START it unregisters itself from the lifecycle, then calls
 * the listener's onStart.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleStartObserver(
    val lifecycle: Lifecycle,
    val callback: StartListener
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event === Lifecycle.Event.ON_START) {
            // Removal comes before the callback, so later ON_START events never reach the
            // listener.
            lifecycle.removeObserver(this)
            callback.onStart()
        }
    }
}
