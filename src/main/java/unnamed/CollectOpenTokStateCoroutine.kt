package unnamed

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine

class CollectOpenTokStateCoroutine(
    private val viewModel: CallViewModel,
) {

    /**
     * Combines the proximity sensor state with the calling state
     * and collects the combined flow.
     */
    suspend fun collectOpenTokState() {
        val proximitySensorStateFlow = viewModel.proximitySensorUseCase.proximitySensorService.state
        val callingStateFlow = viewModel.proximitySensorUseCase.callStateMachine.state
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
