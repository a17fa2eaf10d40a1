/*
 * Reports a failed executor task to the logger. When error is null and the task is a finished
 * Future, the failure is found by calling get. A cancellation is reported as itself and an
 * ExecutionException as its cause. An interruption only sets the thread's interrupted flag again
 * and reports nothing. Any failure found is logged at ERROR to the USER and TELEMETRY targets with
 * UncaughtMessageProvider.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

object TaskExceptionLogger {

    @JvmStatic
    fun report(
        task: Runnable?,
        error: Throwable?,
        logger: InternalLogger
    ) {
        var failure = error
        val level = InternalLogger.Level.ERROR
        if (failure == null && task is Future<*>) {
            val future = task as? Future<*> ?: null
            // Only done futures are checked, so get returns or throws at once. A future that
            // completed normally leaves failure null, and nothing is logged.
            if (future != null && future.isDone) {
                try {
                    future.get()
                } catch (e: CancellationException) {
                    failure = e
                } catch (e: ExecutionException) {
                    // The cause may be null, in which case nothing is logged.
                    failure = e.cause
                } catch (e: InterruptedException) {
                    try {
                        // Catching InterruptedException clears the flag, so it is set again here.
                        // A SecurityException is logged only to the MAINTAINER target.
                        Thread.currentThread().interrupt()
                    } catch (se: SecurityException) {
                        logger.log(
                            level,
                            InternalLogger.Target.MAINTAINER,
                            InterruptMessageProvider,
                            se
                        )
                    }
                }
            }
        }
        failure?.let { t ->
            logger.log(
                level,
                listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
                UncaughtMessageProvider,
                t
            )
        }
    }
}
