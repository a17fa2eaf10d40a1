package unnamed

suspend fun TooYoungHandleActionCoroutine(
    action: TooYoungViewModel.Action,
    viewModel: TooYoungViewModel,
) {
    // Only UpToDate sends Proceed; every other action is ignored.
    if (action == TooYoungViewModel.Action.UpToDate) {
        viewModel.events.send(TooYoungViewModel.Event.Proceed)
    }
}
