package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class MainScopeHolder(
    val mainDispatcher: CoroutineDispatcher
) {
    val scope: Channel<Any> = Channel(Channel.CONFLATED)
    /**
     * Built from scope, so it must be declared after scope for scope to be initialized.
     */
    val stateFlow: EventFlow<Any> = EventFlow(scope.receiveAsFlow())

    /**
     * Passes a premium action on to the screens that collect stateFlow. The channel is conflated,
     * so the send never suspends and an action not yet collected is replaced by the next one.
     */
    fun handleActionPremium(action: PremiumAction) {
        scope.trySend(action)
    }
}
