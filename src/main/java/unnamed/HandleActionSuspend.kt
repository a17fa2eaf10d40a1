/*
 * Turns back-press and error-dialog confirmation actions into an Exit event on the view model's
 * channel, suspending while the send waits; any other action does nothing.
 */
package unnamed

import kotlinx.coroutines.flow.update

suspend fun handleActionSuspend(action: ProfileClinicAction, viewModel: ProfileClinicViewModel) {
    when {
        action is ProfileClinicAction.BackPressed -> viewModel.eventChannel.send(ProfileScreenEvent.Exit)
        // ErrorDialogConfirmed clears the error dialog and title before leaving.
        action is ProfileClinicAction.ErrorDialogConfirmed -> {
            // update applies the copy atomically against the current state.
            viewModel.mutableUiState.update {
                it.copy(errorDialogState = VisibilityState.Hidden, toolbarTitle = null)
            }
            viewModel.eventChannel.send(ProfileScreenEvent.Exit)
        }
    }
}
