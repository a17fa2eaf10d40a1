package unnamed

class NavigateContinuation(
   private val viewModel : AddressDialogViewModel,
   private val event : AddressDialogViewModel.NavigationEvent
):
    suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        // Emits the single event captured when this continuation was created.
        viewModel.eventChannel.send(event)
    }
}
