/*
 * When a tab is selected, sends the navigate-to-listing event on the view model's actions.
 */
package unnamed

suspend fun PatientListingViewModel.onTabSelected() {
    actions.send(PatientListingViewModel.NavEvent.NavigateToListing)
}
