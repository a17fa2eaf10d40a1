package unnamed

/**
 * The chat SDK's logger while the app hands in none: both flags off.
 */
internal object NoOpCarealotLogger : CarealotLogger {
    override fun isEnabled(): Boolean = false

    override val shouldLog: Boolean = false
}
