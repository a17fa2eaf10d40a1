package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest

/**
 * Staff typing as the chat store announces it: each typing event shows typing for the event's
 * duration, and a newer event for the conversation replaces the one before.
 */
class IsTypingRepository(
    private val reactiveStore: ReactiveStore,
    private val ioDispatcher: CoroutineDispatcher,
) {
    // The typing events of every conversation
    fun typing(): Flow<TypingEvent> = reactiveStore.messageStream.filterIsInstance<TypingEvent>()

    fun observe(conversationId: String): Flow<Boolean> =
        typingStates(conversationId).map { it is TypingState.Typing }

    // This conversation's staff typing as it starts and runs out (the chat v2 typing row)
    @OptIn(ExperimentalCoroutinesApi::class)
    fun typingStates(conversationId: String): Flow<TypingState> =
        typing()
            .filter { it.conversationId == conversationId }
            .transformLatest { TypingStreamContinuation(this, it) }
            .flowOn(ioDispatcher)
}
