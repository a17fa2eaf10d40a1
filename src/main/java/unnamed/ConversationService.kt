package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the conversation's queue state as the queue controller last set it: shown with its
 * position, or hidden.
 */
class ConversationService {
    private val queueState = MutableStateFlow<QueueState>(QueueState.QueueNotVisble)

    fun updateQueueState(state: QueueState) {
        queueState.value = state
    }
}
