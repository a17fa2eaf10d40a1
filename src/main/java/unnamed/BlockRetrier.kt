/*
 * Runs block up to three times, stopping at the first true result or at the first exception, which
 * is logged as an error and ends all retries.
 */
package unnamed

import com.datadog.android.api.InternalLogger

// Busy-waits between attempts until timeoutNanos has passed since the previous one.
internal fun retry(timeoutNanos: Long, internalLogger: InternalLogger, block: () -> Boolean) {
    // Backdating by timeoutNanos lets the first attempt run with no wait.
    var prevTimeStamp = System.nanoTime() - timeoutNanos
    var remainingTry = 3
    var result = false
    while (remainingTry > 0 && !result) {
        if (System.nanoTime() - prevTimeStamp >= timeoutNanos) {
            try {
                result = block()
            } catch (e: Exception) {
                internalLogger.log(
                    InternalLogger.Level.ERROR,
                    listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                    @Suppress("UNCHECKED_CAST") (ErrorMessageSupplier2.IO_ERROR as () -> String),
                    e,
                )
                return
            }
            // Stamped after block returns, so each wait counts from the end of the previous
            // attempt, not its start.
            prevTimeStamp = System.nanoTime()
            remainingTry--
        }
    }
}
