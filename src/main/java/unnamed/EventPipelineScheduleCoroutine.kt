/*
 * Waits one flush interval and then sends a flush message to storage. isFlushing stays set during
 * the wait, so overlapping calls return early.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun EventPipeline.scheduleCoroutine(scope: CoroutineScope) {
     if (!scope.isActive || !isRunning || isFlushing || isShutdown) {
        return
    }
    isFlushing = true

    delay(flushInterval)

    with(storage) {
        process(PipelineMessage(PipelineMessageType.FLUSH, null))
    }

    isFlushing = false
}
