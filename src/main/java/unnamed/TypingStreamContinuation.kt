package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Typing, waits source.duration milliseconds, then emits NotTyping; if cancelled during the
 * delay, NotTyping is never emitted.
 */
suspend fun TypingStreamContinuation(flowCollector: FlowCollector<TypingState>, source: TypingEvent) {
    flowCollector.emit(TypingState.Typing.INSTANCE)
    delay(source.duration)
    flowCollector.emit(TypingState.NotTyping.INSTANCE)
}
