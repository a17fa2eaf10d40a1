package unnamed

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.configuration.BackPressureStrategy
import java.util.concurrent.RejectedExecutionHandler
import java.util.concurrent.ThreadPoolExecutor

/**
 * Handles a task the executor rejected: logs it with the executor's context, then hands it to the
 * strategy's dropped-item callback. A null task is ignored.
 */
class BackPressureRejectionHandler(
    private val backPressureStrategy: BackPressureStrategy,
    private val logger: InternalLogger,
    private val executorContext: String
) : RejectedExecutionHandler {
    override fun rejectedExecution(r: Runnable?, executor: ThreadPoolExecutor?) {
        if (r == null) return
        logger.log(
            InternalLogger.Level.ERROR,
            listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
            { "Dropped scheduled item in the executor queue: $r" },
            null,
            false,
            mapOf("executor.context" to executorContext)
        )
        backPressureStrategy.onItemDropped(r)
    }
}
