package unnamed

/**
 * Suspends while collecting. Only Error events show a dialog, and others are ignored.
 */
private suspend fun ChatFragment.observeErrors() {
    viewModel.eventFlow.collect { event ->
        when (event) {
            is ChatViewModel.ChatEvent.Error -> showInfoDialog(event.dialogData)
        }
    }
}
