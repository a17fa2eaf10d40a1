/*
 * Opens a date picker in the fragment's child fragment manager when invoked, preselecting the
 * state's current date and routing selection to a DatePickerCallback on that fragment.
 */
package unnamed

import androidx.compose.runtime.State
import java.time.LocalDate

internal class DatePickerAction(
    private val owner: EditVaccinationFragment,
    private val stateHolder: State<EditVaccinationState>
) : Function0<Unit> {
    override fun invoke() {
        val childFragmentManager = owner.childFragmentManager
        // The state is read at each call, so the picker shows the latest date, and today is the
        // latest selectable day.
        showDatePicker(
            fragmentManager = childFragmentManager,
            title = owner.getString(R.string.set_vaccination_date),
            selected = stateHolder.value.date,
            latestAllowed = LocalDate.now(),
            selectionListener = DatePickerCallback(owner)
        )
    }
}
