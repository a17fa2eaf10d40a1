package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

/**
 * Emits [currentMessage]. An auto reply is first announced by a typing event
 * and emitted only after its delay.
 */
fun ReactiveStore.CollectChatV2Coroutine(currentMessage: Message2): Flow<Message2> =
    if (isAutoReply(currentMessage)) {
        // delay the message
        val delayedMessage = currentMessage as DelayedMessage

        // A zero or negative delay sends no typing event, and delay() returns at once.
        if (delayedMessage.delay > 0L) {
            // send a typing indicator
            val currentTime = ZonedDateTime.now()
            notifyMessagesStream(
                TypingEvent(
                    currentTime,
                    currentMessage.conversationId,
                    currentMessage.createdBy,
                    delayedMessage.delay
                )
            )
        }

        // Marked sent when the flow is built, not when it emits.
        delayedMessage.disableDelay()
        // Cold flow: the delay starts only once collected, on ioDispatcher.
        flow {
            delay(delayedMessage.delay)
            emit(currentMessage)
        }.flowOn(ioDispatcher)
    } else flowOf(currentMessage)
