package unnamed

// Body of the coroutine launched from ListeningModeViewModel.onJavaScriptUpdate
private suspend fun  ListeningModeViewModel.javaScriptUpdate() {
    // Emits a single ListedToNonDoktorClinic view event and does nothing else.
    events.send(ListeningModeViewModel.ViewEvent.ListedToNonDoktorClinic)
}
