/*
 * Routes each logging call to stdout through the shared log helper; logSkipped reports, at INFO
 * level, an event skipped for opt-out config.
 */
package unnamed

public class ConsoleLogger : EventLogger {
    override fun info(message: String) {
        log(EventLogger.Level.INFO, message)
    }

    override fun error(message: String) {
        log(EventLogger.Level.ERROR, message)
    }

    override fun warn(message: String) {
        log(EventLogger.Level.WARN, message)
    }

    public override fun logSkipped() {
        log(EventLogger.Level.INFO, "Skip event for opt out config.")
    }

    companion object {
        fun log(
            logLevel: EventLogger.Level,
            message: String
        ) {
            // Levels that compare below INFO are dropped without output.
            if (logLevel >= EventLogger.Level.INFO) {
                println(message)
            }
        }
    }
}
