/*
 * Coroutine body that, when invoked, sends its one stored navigation event into the view model's
 * event channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class NavigateContinuation(
   private val viewModel : AddressDialogViewModel,
   private val event : AddressDialogViewModel.NavigationEvent
):
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannel.send(event)
    }
}
