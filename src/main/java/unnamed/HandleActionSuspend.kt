package unnamed

import kotlinx.coroutines.flow.update

suspend fun handleActionSuspend(action: ProfileAction, viewModel: ProfileClinicViewModel) {
    when {
        action is ProfileAction.Refresh -> viewModel.eventChannel.send(ProfileEvent.Navigate)
        // Reset clears the error dialog and title before navigating. Any action other than Refresh
        // or Reset is ignored.
        action is ProfileAction.Reset -> {
            viewModel.mutableUiState.update {
                it.copy(errorDialogState = VisibilityState.Hidden, toolbarTitle = null)
            }
            viewModel.eventChannel.send(ProfileEvent.Navigate)
        }
    }
}
