/*
 * Wraps a received date in a SelectDate action and passes it to the view model held by the given
 * fragment.
 */
package unnamed

import java.time.LocalDate

class DateReceivedHandler (val viewModel: AddVaccinationFragment): Function1<LocalDate, Unit> {
    override fun invoke(receivedDate: LocalDate) {
        viewModel.viewModel.handleAction(action = AddVaccinationViewModel.Action.SelectDate(receivedDate))
    }
}
