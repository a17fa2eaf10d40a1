package unnamed

internal class HandleActionCoroutine4(val action: CallVideoWidgetViewModel.ViewEvent, val viewModel: CallVideoWidgetViewModel) {
    suspend fun invokeSuspend() {
        // Only clicks on the video view are handled; every other event is ignored.
        if (action !is CallVideoWidgetViewModel.ViewEvent.VideoViewClicked) return
        viewModel.navigateToCurrentCall()
    }
}
