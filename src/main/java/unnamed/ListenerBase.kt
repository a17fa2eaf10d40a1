package unnamed

/**
 * Base of a debug options store that holds no options: every lookup answers null.
 */
abstract class ListenerBase {
    open fun <T> get(key: String): T? = null

    open fun getTextOrNull(key: String): String? = null
}
