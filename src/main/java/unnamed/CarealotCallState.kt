package unnamed

/**
 * The phases of a call as the chat SDK reports them. Active carries the time the call started, in
 * epoch milliseconds.
 */
sealed class CarealotCallState {
    data object Inactive : CarealotCallState()
    data object Incoming : CarealotCallState()
    data object Outgoing : CarealotCallState()
    data class Active(val startTime: Long) : CarealotCallState()
    data object Ending : CarealotCallState()
}
