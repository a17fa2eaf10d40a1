/*
 * Turns a message into a flow. An auto-reply is first announced with a typing event and then
 * emitted after its delay on the store's IO dispatcher, while any other message is wrapped in
 * SharingCommandImpl.
 */
package unnamed

import java.time.ZonedDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CollectChatContinuation(
    private val store: ReactiveStore,
) {
    suspend fun collect(message: Message2): Flow {
        return if (store.isAutoReply(message)) {
            message as DelayedMessage
            // A typing event is sent only for a positive delay, and it lasts exactly that many
            // milliseconds.
            if (message.delayMillis > 0L) {
                val now = ZonedDateTime.now()
                store.notifyMessagesStream(
                    TypingEvent(
                        time = now,
                        conversationId = message.conversationId,
                        cursor = message.createdBy,
                        duration = message.delayMillis,
                    ),
                )
            }
            // Runs before the flow is returned, so it takes effect even if nothing collects the
            // flow.
            message.markScheduled()
            flow {
                delay(message.delayMillis)
                emit(message)
            }.flowOn(store.ioDispatcher)
        } else {
            SharingCommandImpl(0, message)
        }
    }
}
