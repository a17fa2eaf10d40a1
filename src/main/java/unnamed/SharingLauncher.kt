/*
 * Runs the upstream flow into a shared flow under a SharingStarted strategy; suppressing
 * visibility checks allows the library-internal NO_VALUE marker. Eagerly collects at once. Lazily
 * waits for the first subscriber and then collects without stopping. Any other strategy turns
 * subscription counts into deduplicated commands.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun CoroutineScope.launchSharing(
    started: SharingStarted,
    upstream: Flow<Any?>,
    sharedFlow: MutableSharedFlow<Any?>,
    initialValue: Any?
) {
    when {
        started === SharingStarted.Eagerly ->
            upstream.collect(sharedFlow)
        started === SharingStarted.Lazily -> {
            // Suspends until at least one subscriber exists; later drops to zero subscribers do
            // not stop collection.
            sharedFlow.subscriptionCount.first { it > 0 }
            upstream.collect(sharedFlow)
        }
        else -> started.command(sharedFlow.subscriptionCount)
            .distinctUntilChanged()
            .collectLatest { command ->
                when (command) {
                    // collectLatest cancels this collection as soon as a different command
                    // arrives, so STOP needs no body.
                    SharingCommand.START -> upstream.collect(sharedFlow)
                    SharingCommand.STOP -> {}
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // Without an initial value the replay cache is cleared instead
                        if (initialValue === NO_VALUE) {
                            sharedFlow.resetReplayCache()
                        } else {
                            sharedFlow.tryEmit(initialValue)
                        }
                    }
                }
            }
    }
}
