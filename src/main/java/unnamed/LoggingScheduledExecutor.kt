/*
 * Single-thread scheduled executor whose threads come from a DatadogThreadFactory built from
 * executorContext, and whose rejected tasks go to a BackPressureRejectionHandler using the given
 * back-pressure strategy.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.configuration.BackPressureStrategy
import com.datadog.android.core.internal.thread.DatadogThreadFactory
import com.datadog.android.core.internal.thread.loggingAfterExecute
import java.util.concurrent.ScheduledThreadPoolExecutor

class LoggingScheduledExecutor(
    backPressureStrategy: BackPressureStrategy,
    @JvmField val logger: InternalLogger,
    executorContext: String,
) : ScheduledThreadPoolExecutor(
    /* corePoolSize = */ 1,
    /* threadFactory = */ DatadogThreadFactory(executorContext),
    /* handler = */ BackPressureRejectionHandler(backPressureStrategy, logger, executorContext)
) {
    /**
     * After the base hook, each finished task and its throwable, if any, are passed to
     * loggingAfterExecute with this executor's logger.
     */
    override fun afterExecute(r: Runnable?, t: Throwable?) {
        super.afterExecute(r, t)
        loggingAfterExecute(r, t, logger)
    }
}
