package unnamed

/**
 * Adapts a tab-selection callback into a TabSelected action sent to the patient listing view
 * model.
 */
class TabSelectedHandler(private val viewModel: PatientListingViewModel) : (PatientListingViewModel.Tab) -> Unit {
    override fun invoke(tab: PatientListingViewModel.Tab) {
        viewModel.handleAction(PatientListingViewModel.Action.TabSelected(tab))
    }

}
