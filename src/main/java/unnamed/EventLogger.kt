package unnamed

/**
 * Takes the analytics client's log messages. Levels are ordered from DEBUG to ERROR.
 */
interface EventLogger {
    fun info(message: String)

    fun error(message: String)

    fun warn(message: String)

    fun logSkipped()

    enum class Level {
        DEBUG,
        INFO,
        WARN,
        ERROR,
    }
}
