/*
 * Turns a listed-profiles action into a UI change: a press emits an open-profile event with the
 * profile's id, and Refresh hides the dialog.
 */
package unnamed

import kotlinx.coroutines.flow.update

internal suspend fun handleListedProfilesAction(action: ListedProfilesAction, viewModel: ListedProfilesViewModel) {
    if (action is ListedProfilesAction.PressedOnProfile) {
        val currentProfile = action.profile

        viewModel.profileEvents.emit(ProfileUiEvent.OpenProfile(currentProfile.id))
    } else if (action is ListedProfilesAction.Refresh) {
        // update applies the copy atomically to the current state; actions other than these two
        // are ignored.
        viewModel.state.update {
            it
                .copy(dialog = VisibilityState.Hidden)
        }

    }
}
