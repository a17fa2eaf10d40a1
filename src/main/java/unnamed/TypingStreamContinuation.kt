package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Typing, waits source.duration milliseconds, then emits None; if cancelled during the
 * delay, None is never emitted.
 */
suspend fun TypingStreamContinuation(flowCollector: FlowCollector<TypingState>, source: TypingEvent) {
    flowCollector.emit(TypingState.Typing)
    delay(source.duration)
    flowCollector.emit(TypingState.None)
}
