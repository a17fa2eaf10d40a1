package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Shows the typing indicator while the staff types in an open conversation. */
internal class TypingStateCollector<T>(@JvmField val field: ChatV2ViewModel) : FlowCollector<T> {
    override suspend fun emit(p0: T) {
        val p0 = p0 as TypingState
        with (field) {
            // Typing in a closed conversation still hides the indicator, as does every non-typing
            // state.
            if (p0 is TypingState.Typing && queueStatus != ConversationState.CLOSED) {
                showTyping()
            } else {
                hideTyping()
            }
        }

    }
}
