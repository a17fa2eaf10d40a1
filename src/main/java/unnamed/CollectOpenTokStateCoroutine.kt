package unnamed

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class CollectOpenTokStateCoroutine(
    private val viewModel: CallViewModel,
) {

    /**
     * Combines the video session's state with the calling state and collects the combined flow,
     * which keeps the proximity wake lock in step with the call.
     */
    suspend fun collectOpenTokState() {
        val proximitySensorStateFlow = viewModel.proximitySensorUseCase.repository.state
        val callingStateFlow = viewModel.proximitySensorUseCase.callStateMachine.callStateFlow
        // Combine emits only after both flows have emitted once, then on each change. Collect
        // suspends until both complete or the caller is cancelled.
        combine(
            proximitySensorStateFlow,
            callingStateFlow,
        )
        { proximityState, callingState ->
            viewModel.proximitySensorUseCase.updateOpenTokState(
                proximityState,
                callingState
            )
        }.collect()
    }
}
