package unnamed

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
            openTokRepository.stateFlow
        ) { callState, openTokState -> callState to openTokState }
    }
}
