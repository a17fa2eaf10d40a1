package unnamed

import androidx.lifecycle.ViewModelProvider
import java.time.Instant
import java.time.ZoneOffset

/**
 * Hands the day picked for the dose to the edit screen's view model. The picker reports the day
 * as UTC epoch milliseconds; no selection sends nothing.
 */
internal class DatePickerCallback(private val owner: EditVaccinationFragment) : (Long?) -> Unit {
    override fun invoke(selection: Long?) {
        if (selection == null) return
        val date = Instant.ofEpochMilli(selection).atZone(ZoneOffset.UTC).toLocalDate()
        ViewModelProvider(owner)[EditVaccinationViewModel::class.java]
            .handleAction(EditVaccinationAction.DateSelected(date))
    }
}
