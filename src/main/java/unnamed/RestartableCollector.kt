package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel

/**
 * On each emitted value, cancels and awaits the previous job, then runs [action] with the new value.
 * When the action completes, the whole [scope] is cancelled.
 */
class RestartableCollector(
    private val job: ValueBox<Job?>,
    private val scope: CoroutineScope,
    private val action: suspend (Any?) -> Unit
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        job.value?.apply {
            cancel(SilentCancellationException())
            // Joining makes the old action finish before the new one starts, so two runs never
            // overlap.
            join()
        }
        // UNDISPATCHED runs the action at once in the caller until its first suspension.
        job.value = scope.launch(start = CoroutineStart.UNDISPATCHED) {
            action(value)
            scope.cancel(SilentCancellationException())
        }
    }
}
