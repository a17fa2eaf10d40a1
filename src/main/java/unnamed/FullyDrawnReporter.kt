/*
 * Holds the state for reporting a fully drawn screen: the reported flag, the pending callbacks and
 * a lock object.
 */
package unnamed

import java.util.concurrent.Executor

class FullyDrawnReporter(
    executor: Executor,
    reportFullyDrawn: ReportFullyDrawnLambda
) {
    lateinit var onReportDrawn: () -> Unit
    var fullyDrawnReported: Boolean = false
    val lock: Any = Any()
    val pendingCallbacks: ArrayList<Any?> = ArrayList<Any?>()
}
