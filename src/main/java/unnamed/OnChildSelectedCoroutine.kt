package unnamed

class OnChildSelectedCoroutine(
    private val selected: Boolean,
    private val viewModel: MyClinicV3ViewModel,
    private val childId: String
) {
    suspend fun invokeSuspend() {
        // Selecting opens that child's clinic profile; deselecting returns to the listing.
        if (selected) {
            viewModel.actions.send(MyClinicV3ViewModel.NavEvent.NavigateToProfileClinic(childId = childId))
        } else {
            viewModel.actions.send(MyClinicV3ViewModel.NavEvent.NavigateToListing)
        }
    }
}
