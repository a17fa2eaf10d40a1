/*
 * Supplies the message that TaskExceptionLogger logs with each task failure it reports.
 */
package unnamed

object UncaughtMessageProvider : Function0<String> {
    override fun invoke(): String = "Uncaught exception during the task execution"
}
