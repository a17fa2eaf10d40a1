package unnamed

import kotlinx.coroutines.flow.StateFlow

class CallSessionFactory(
    private val callStateMachine: CallStateMachine,
    private val openTokRepository: DetailDefinition
) {

    /**
     * Each call makes a new ConversationFlow. Its lambda pairs a call state with an OpenTok state
     * as a Pair.
     */
    fun createSession(): ConversationFlow {
        return ConversationFlow(
            callStateMachine.callStateFlow,
            openTokRepository.state
        ) { callState, openTokState -> callState to openTokState }
    }

    /**
     * The call's states as the call state machine takes them from the conversation's call-status
     * messages; the call screen follows its session in them.
     */
    val sessionFlow: StateFlow<CallStateMachine.CallStateEvent>
        get() = callStateMachine.callStateFlow
}
