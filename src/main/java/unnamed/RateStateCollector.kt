package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Starts the rate check when it is requested, otherwise resets the bot state. */
class RateStateCollector<T>(@JvmField val field: ChatV2ViewModel) : FlowCollector<T> {
    override suspend fun emit(p0: T) {
        // A value that is not a RateState throws ClassCastException.
        val it = p0 as RateState
        if (it is RateState.Requested) {
            field.launchRateCheck()
        } else {
            // Any state other than Requested returns the bot to Idle.
            field.state = BotState.Idle
        }
    }
}
