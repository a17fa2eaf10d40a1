package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Runs [action] once the upstream flow has finished; a failure is handed to it first and then rethrown.
class FlowCompletion(
    val upstream: Flow,
    val action: ComposeFunction
) : Flow {
    override suspend fun collect(collector: FlowCollector) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            // On upstream failure the action receives the cause, and the original exception is
            // still rethrown afterwards.
            EmitterUtils.invokeSafely(ThrowingCollector(e), action, e)
            throw e
        }
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            // A null cause tells the action the flow completed normally.
            action.invoke(safeCollector, null)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
