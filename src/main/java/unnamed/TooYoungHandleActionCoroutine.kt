package unnamed

suspend fun TooYoungHandleActionCoroutine(
    action: TooYoungViewModel.Action,
    viewModel: TooYoungViewModel,
) {
    // Only UpToDate leads back to the login; every other action is ignored.
    if (action == TooYoungViewModel.Action.UpToDate) {
        viewModel.events.send(TooYoungViewModel.Event.NavigateToLogin)
    }
}
