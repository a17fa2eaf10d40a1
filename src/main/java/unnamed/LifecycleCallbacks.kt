package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner as ChatUiStateFlow

/**
 * Lifecycle callbacks with empty default implementations.
 */
interface LifecycleCallbacks : DefaultLifecycleObserver {
    /**
     * Every callback defaults to a no-op, so implementers override only the events they need.
     */
    override fun onCreate(owner: ChatUiStateFlow) {}

    override fun onStart(owner: ChatUiStateFlow) {}

    override fun onResume(owner: ChatUiStateFlow) {}

    override fun onPause(owner: ChatUiStateFlow) {}

    override fun onStop(owner: ChatUiStateFlow) {}

    override fun onDestroy(owner: ChatUiStateFlow) {}
}
