/*
 * A suspending function object that, when invoked, sends true through the view model's
 * snackbarEvents and ignores the scope it is given.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

private class CancelDialogVisibilitySetter(private val viewModel: ChatViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.snackbarEvents.send(true)
    }
}
