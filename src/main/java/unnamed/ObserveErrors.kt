package unnamed

/**
 * Suspends while collecting; each error of the view model shows as the error dialog.
 */
internal suspend fun ChatFragment.observeErrors() {
    chatViewModel.errors.collect { event ->
        when (event) {
            is ChatError -> showError(event, 0)
        }
    }
}
