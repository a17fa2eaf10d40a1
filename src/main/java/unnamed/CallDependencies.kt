package unnamed

/**
 * Holds the repository, call state machine and proximity sensor service as one value.
 */
class CallDependencies(val repository: DetailDefinition, val callStateMachine: CallStateMachine, val proximitySensorService : DualCallback) {

    /**
     * While a call is connected with the speaker off, the proximity wake lock is held, so the
     * screen goes dark at the ear; otherwise it is released.
     */
    fun updateOpenTokState(openTokState: DetailDefinition.State, callState: CallStateMachine.CallStateEvent) {
        if (callState.state is CallState2.Connected && !openTokState.speakerOn) {
            proximitySensorService.runFirst()
        } else {
            proximitySensorService.runSecond()
        }
    }
}
