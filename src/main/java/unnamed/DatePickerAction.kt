package unnamed

import java.time.LocalDate

class DatePickerAction(
    private val owner: EditVaccinationFragment,
    private val stateHolder: xS1<EditVaccinationState>
) : Function0<Unit> {
    /**
     * The initial date is read from the state each time this runs. maxDate blocks picking future
     * dates.
     */
    override fun invoke() {
        val childFragmentManager = owner.childFragmentManager
        DatePickerDialogHelper.show(
            fragmentManager = childFragmentManager,
            title = owner.getString(R.string.set_vaccination_date),
            initial = stateHolder.value.date,
            maxDate = LocalDate.now(),
            callback = DatePickerCallback(owner)
        )
    }
}
