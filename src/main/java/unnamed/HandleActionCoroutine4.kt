package unnamed

internal class HandleActionCoroutine4(val action: CallVideoWidgetViewModel.Action, val viewModel: CallVideoWidgetViewModel) {
    suspend fun invokeSuspend() {
        // Only Clicked actions are handled; every other action is ignored.
        if (action !is CallVideoWidgetViewModel.Action.Clicked) return
        viewModel.handleClick()
    }
}
