/*
 * Collects the view model's snackbar events, showing a no-internet dialog for each.
 */
package unnamed

suspend fun ChatViewModel.observeUiStateContinuation(fragment: ChatFragment) {
    snackbarEventsFlow.collect(
        ObserveUiStateCollector(
            fragment = fragment
        )
    )
}
