/*
 * Sends a navigation event through the view model's actions: to the child's profile clinic when
 * selected, and otherwise to the listing.
 */
package unnamed

class OnChildSelectedCoroutine(
    private val selected: Boolean,
    private val viewModel: PatientListingViewModel,
    private val childId: String
) {
    suspend fun invokeSuspend() {
        if (selected) {
            viewModel.actions.send(PatientListingViewModel.NavEvent.NavigateToProfileClinic(profileId = childId))
        } else {
            viewModel.actions.send(PatientListingViewModel.NavEvent.NavigateToListing)
        }
    }
}
