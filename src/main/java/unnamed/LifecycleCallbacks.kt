package unnamed

/**
 * Lifecycle callbacks with empty default implementations.
 */
interface LifecycleCallbacks : LifecycleListener {
    /**
     * Every callback defaults to a no-op, so implementers override only the events they need.
     */
    fun onCreate(owner: ChatUiStateFlow) {}

    fun onStart(owner: ChatUiStateFlow) {}

    fun onResume(owner: ChatUiStateFlow) {}

    fun onPause(owner: ChatUiStateFlow) {}

    fun onStop(owner: ChatUiStateFlow) {}

    fun onDestroy(owner: ChatUiStateFlow) {}
}
