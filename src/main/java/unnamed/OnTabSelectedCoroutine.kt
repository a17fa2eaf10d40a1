package unnamed

/**
 * Tab selection always navigates to the listing; being suspend, this needs a coroutine caller.
 */
suspend fun MyClinicV3ViewModel.onTabSelected() {
    actions.send(MyClinicV3ViewModel.NavEvent.NavigateToListing)
}
