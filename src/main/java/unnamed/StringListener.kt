package unnamed

/**
 * The debug options store that the listing services read: a stored option by its key, as text or as
 * its value. NoOpStringListener is the one the app hands in; it keeps no options.
 */
interface StringListener {
    fun onFinish(text: String)

    fun onError(text: String)

    /**
     * The option stored under key, or null when none is stored.
     */
    fun <T> get(key: String): T?

    /**
     * The option stored under key as text, or null when none is stored.
     */
    fun getTextOrNull(key: String): String?
}
