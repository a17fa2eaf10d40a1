package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class MainScopeHolder(
    val mainDispatcher: CoroutineDispatcher
) {
    val scope: EventChannel2 = createEventChannel(-1)
    /**
     * Built from scope, so it must be declared after scope for scope to be initialized.
     */
    val stateFlow: EventFlow = asEventFlow(scope)
}
