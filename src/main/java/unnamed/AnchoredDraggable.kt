/*
 * Reruns block on each snapshot change of inputs, cancelling the earlier run; the first run to
 * finish ends the whole collection.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

private suspend fun restartable(
    inputs: () -> Any?,
    block: suspend (Any?) -> Unit
) {
    coroutineScope {
        val job = ValueBox<Job?>()
        androidx.compose.runtime.snapshotFlow(inputs).collect(RestartableCollector(job, this, block))
    }
}
