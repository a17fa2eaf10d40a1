package unnamed

/**
 * The call states CallStateMachine moves between. DeclinedState is the incoming (ringing) state
 * and NoAnswerState the outgoing (dialing) one; only Idle has no session.
 */
sealed class CallState2 {
    abstract val sessionId: String?

    data object Idle : CallState2() {
        override val sessionId: String? get() = null
    }

    data class Connected(override val sessionId: String?) : CallState2()

    data class DeclinedState(override val sessionId: String?) : CallState2()

    data class NoAnswerState(override val sessionId: String?) : CallState2()
}
