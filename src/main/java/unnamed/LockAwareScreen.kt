package unnamed

/**
 * A screen that asks to keep its state while the app is locked; the navigator shows the login
 * screen instead of such a screen when it does.
 */
interface LockAwareScreen {
    fun shouldRetainState(): Boolean
}
