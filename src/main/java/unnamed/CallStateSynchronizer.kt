/*
 * Brings the call state machine up to date from conversations and from direct updates.
 * syncConversations chooses one conversation, and processConversation replays its call-state
 * messages with emitting turned off. It then emits once, only if the state changed.
 * updateCallState and restoreState move the machine directly and emit each time.
 */
package unnamed

class CallStateSynchronizer(private val callStateMachine: CallStateMachine) {
    fun syncConversations(conversations: List<Conversation>) {
        val prefs = callStateMachine.dataStorage.getPreferences()
        val conversationId = prefs.getString("latest_call_state_id", null)
        
        // If an id is stored but matches no conversation, nothing is processed. The fallback to
        // the first conversation whose call state is not Idle applies only when no id is stored.
        if (conversationId != null) {
            conversations.find { conversation -> conversation.id == conversationId }?.let { conversation ->
                processConversation(conversation)
            }
        } else {
            conversations.firstNotNullOfOrNull { conversation ->
                conversation.takeIf { it.callState != CallState2.Idle }
            }?.let { conversation ->
                processConversation(conversation)
            }
        }
    }

    fun processConversation(conversation: Conversation) {
        val latestStateMessages = conversation.messages.filterIsInstance<CallStateChangeMessage>()
            .sortedWith(SortKeyComparator2<CallStateChangeMessage>())

        val afterLatestMessages = arrayListOf<CallStateChangeMessage>()
        val beforeLatestMessages = arrayListOf<CallStateChangeMessage>()

        latestStateMessages.forEach { state ->
            when {
                // Messages are sorted before they are split. For example, a stored value of 10
                // sends ids 10 and 12 to afterLatestMessages and id 9 to beforeLatestMessages.
                // With no stored value, the default 0 keeps every message with a non-negative id.
                state.id >= callStateMachine.dataStorage.getPreferences().getInt("latest_call_state_messgae_id", 0) -> afterLatestMessages
                else -> beforeLatestMessages
            }.add(state)
        }

        val beforeCallState = callStateMachine.currentState
        // shouldEmit false keeps observers from seeing each step of the replay.
        afterLatestMessages.forEach { message ->
            callStateMachine.onCallStateChanged(
                callState = message.callState,
                conversationId = conversation.id,
                messageId = message.id,
                shouldEmit = false
            )
        }

        // Only synchronize if the state changed
        if (beforeCallState != callStateMachine.currentState) {
            callStateMachine.emitCallState()
        }
    }

    /**
     * A call state that reached this device (a call-status message, a fetched call) moves the call
     * state machine, and observers are notified.
     */
    fun updateCallState(callState: CallState2, conversationId: String, messageId: Int) {
        callStateMachine.onCallStateChanged(
            callState = callState,
            conversationId = conversationId,
            messageId = messageId,
            shouldEmit = true,
        )
    }

    /**
     * Only when a conversation is tracked, the machine is moved to Idle for it, keeping the same
     * message id, and observers are notified.
     */
    fun restoreState() {
        callStateMachine.currentState.takeIf { it.conversationId != null }?.let { callState ->
            callStateMachine.onCallStateChanged(
                callState = CallState2.Idle,
                conversationId = callState.conversationId!!,
                messageId = callState.messageId,
                shouldEmit = true,
            )
        }
    }


}
