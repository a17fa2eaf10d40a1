package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver as LifecycleObserver
import androidx.lifecycle.LifecycleOwner as ChatUiStateFlow

class LifecycleStartObserver(
    val lifecycle: Lifecycle,
    val callback: StartListener
) : LifecycleObserver {
    override fun onStateChanged(
        source: ChatUiStateFlow,
        event: Lifecycle.Event
    ) {
        // Fires only once, because it unregisters itself before calling back on the first start.
        if (event === Lifecycle.Event.ON_START) {
            lifecycle.removeObserver(this)
            callback.onStart()
        }
    }
}
