package unnamed

/**
 * The listeners told once the chat SDK and its HTTP options are set up, in set order.
 */
class ApplicationInitialiser(
    val applicationLifecycleListeners: Set<@JvmSuppressWildcards Listener>,
) {
    interface Listener {
        fun onCreate()
    }
}
