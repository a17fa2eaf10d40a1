package unnamed

import kotlinx.coroutines.CoroutineScope

/** Collects the rate states of the connection client until the scope is cancelled. */
class RateStateObserver(
   @JvmField val connectionClient: SocketClient,
   @JvmField val viewModel: ChatV2ViewModel
): suspend (CoroutineScope) -> Unit {

   override suspend fun invoke(scope: CoroutineScope) {
        // Every element of this flow must be a RateState, or the collector's cast fails.
        val flow = connectionClient.connectionStateFlow
        val collector = RateStateCollector<Any>(viewModel)
        // Suspends until the flow completes or the calling coroutine is cancelled.
        flow.collect(collector)
   }
}
