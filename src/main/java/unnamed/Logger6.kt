/*
 * Level-gated logger with its level fixed at NONE and an empty write.
 */
package unnamed

class Logger6 {
    val level: LogLevel = LogLevel.NONE

    /**
     * A level passes when it is at or above the configured level in LogLevel's ordering.
     */
    fun isEnabled(lvl: LogLevel) = level <= lvl

    fun debug(msg: String) {
        logIfEnabled(LogLevel.DEBUG, msg)
    }

    fun logIfEnabled(
        lvl: LogLevel,
        msg: String,
    ) {
        if (!isEnabled(lvl)) return
        write(lvl, msg)
    }

    fun write(
        level: LogLevel,
        msg: String,
    ) {
    }
}
