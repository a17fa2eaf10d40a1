/*
 * Suspendable callback that ignores its scope and sends ExternalAuthenticationStarted through the
 * view model's events.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class ListeningWebClientContinuation(
    private val viewModel: ListeningModeViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.events.send(ListeningModeViewModel.ViewEvent.ExternalAuthenticationStarted)
    }
}
