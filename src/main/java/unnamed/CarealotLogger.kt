package unnamed

/**
 * A logger the app may give the chat SDK at start; none is bound unless one is provided.
 * The push handlers read both flags (CarealotImpl.logger).
 */
interface CarealotLogger {
    fun isEnabled(): Boolean

    val shouldLog: Boolean
}
