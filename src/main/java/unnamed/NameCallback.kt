package unnamed

import kotlin.Unit

/**
 * Sends each text edit to the fragment's view model as a ClinicNameChanged action.
 */
class NameCallback(private val fragment: AddVaccinationFragment) : Function1<String, Unit> {
    override fun invoke(text: String) =
        fragment.viewModel.handleAction(AddVaccinationViewModel.Action.ClinicNameChanged(text))
}
